/*
 * Collects the body and part 8 of five cells into one list, in the order (3,3), (2,2), (4,4),
 * (2,4), (4,2). It then registers two text hints that both get that same list as targets.
 * Collecting and building are separate steps, so a failed lookup shortens the list but never stops
 * the hints from being added.
 */
package game.level;

import app.assets.GameStrings;
import java.util.ArrayList;
import app.ui.hints.HintContent;

/**
 * Tutorial/hint level that highlights ten targets on the board.
 * <p>
 * It takes the body and part 8 of five board cells and builds two hints
 * that both point at these ten targets.</p>
 */
public class BeetleHintLevel extends BaseLevel {

  /**
   * Creates a new instance of the ten-target level with tutorial ID 8.
   */
  public BeetleHintLevel() {
    super(8);
  }

  /**
   * Builds the two hints.
   *
   * <p>Targets are collected from the cells (3,3), (2,2), (4,4), (2,4) and
   * (4,2). Any exception while collecting is printed, and the hints are built
   * with whatever targets were collected.</p>
   */
  @Override
  protected void buildHints() {
    // parts will hold all the board objects we want to highlight.
    ArrayList parts = new ArrayList();

    // Ten entries when all cells exist: the body, then part 8, per cell. A missing cell makes
    // getBody throw, which skips the later cells. The hints are still built with the partial list.
    try {
      parts.add(getCell(3, 3).getBody());
      parts.add(getCell(3, 3).getPart(8));

      parts.add(getCell(2, 2).getBody());
      parts.add(getCell(2, 2).getPart(8));

      parts.add(getCell(4, 4).getBody());
      parts.add(getCell(4, 4).getPart(8));

      parts.add(getCell(2, 4).getBody());
      parts.add(getCell(2, 4).getPart(8));

      parts.add(getCell(4, 2).getBody());
      parts.add(getCell(4, 2).getPart(8));
    } catch (Exception e) {
      // The trace is printed and execution carries on to the hint code. Nothing is rethrown.
      e.printStackTrace();
    }

    HintContent hint = new HintContent();
    // setTargets receives the same list object both times, because no copy is made here.
    hint.setTargets(parts);
    hint.setText(GameStrings.beetlesHint[GameStrings.currentIndex], 0.45f);
    scene.addHint(hint);

    // Shares the target list with the first hint; only the text differs.
    hint = new HintContent();
    hint.setTargets(parts);
    hint.setText(GameStrings.catchBeetlesHint[GameStrings.currentIndex], 0.45f);
    scene.addHint(hint);
  }
}

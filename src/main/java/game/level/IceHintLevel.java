/*
 * Gathers the body and part 10 of six cells into one list, in the order (0,3), (2,3), (3,2),
 * (3,4), (4,3), (6,3). It then registers two text hints, ice then glass, that both receive this
 * list as targets. The gathering is wrapped, so any exception is printed and the hints are still
 * built.
 */
package game.level;

import app.assets.GameStrings;
import java.util.ArrayList;
import app.ui.hints.HintContent;

/**
 * Tutorial/hint level that highlights twelve targets on the board.
 *
 * <p>The body and part 10 of six board cells are used as hint targets.
 * </p>
 */
public class IceHintLevel extends BaseLevel {
  public IceHintLevel() {
    super(7);
  }

  @Override
  protected void buildHints() {
    // With every cell present this holds twelve entries: the body, then part 10, for each of the
    // six cells in the order listed.
    ArrayList targets = new ArrayList();

    // A missing cell makes getBody throw, which stops collection at that point. The hints below
    // are still built with whatever was added, possibly nothing.
    try {
      // Body and part 10 of six cells.
      targets.add(getCell(0, 3).getBody());
      // getPart is called on a fresh getCell result instead of a stored reference to the cell.
      targets.add(getCell(0, 3).getPart(10));

      targets.add(getCell(2, 3).getBody());
      targets.add(getCell(2, 3).getPart(10));

      targets.add(getCell(3, 2).getBody());
      targets.add(getCell(3, 2).getPart(10));

      targets.add(getCell(3, 4).getBody());
      targets.add(getCell(3, 4).getPart(10));

      targets.add(getCell(4, 3).getBody());
      targets.add(getCell(4, 3).getPart(10));

      targets.add(getCell(6, 3).getBody());
      targets.add(getCell(6, 3).getPart(10));
    } catch (Exception e) {
      // Printing is the only handling. The partly filled list is kept and used below.
      e.printStackTrace();
    }

    // Two hints that both point at the same targets, but with different messages.
    HintContent hint = new HintContent();
    // setTargets gets the list object itself, which both hints share.
    hint.setTargets(targets);
    hint.setText(GameStrings.breakIceHint[GameStrings.currentIndex], 0.45f);
    scene.addHint(hint);

    // Reuses the same target list; only the text differs.
    hint = new HintContent();
    hint.setTargets(targets);
    hint.setText(GameStrings.glassHint[GameStrings.currentIndex], 0.45f);
    scene.addHint(hint);
  }
}

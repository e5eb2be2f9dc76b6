/*
 * Spawns four pieces and keeps two as anchors. buildHints prepends part 2 of cell (4,4) to their
 * list, then registers two hints with the same text, one per anchor. The existence check runs
 * before the insert, so on failure the list stays at four pieces and no hint is added.
 */
package game.level;

import app.assets.GameStrings;
import enemies.Gem;
import java.util.ArrayList;
import app.ui.hints.HintContent;

/**
 * Tutorial/hint level with tutorial ID 2.
 * <p>
 * Spawns some {@link Gem} pieces and adds part 2 of the cell (4,4) to the
 * list of hint targets used by the {@link HintContent} banners.</p>
 */
public class ColoredIceHintLevel extends BaseLevel {
  public ColoredIceHintLevel() {
    super(2); // Tutorial id 2.
  }

  // The two pieces the hints are anchored at.
  private Gem leftPiece;
  private Gem rightPiece;

  // List of all pieces and parts that the hints point at.
  private ArrayList hintGems;

  @Override
  protected void createPieces() {
    // buildHints inserts into this list and anchors at leftPiece and rightPiece, so it depends on
    // this method having run.
    hintGems = new ArrayList();

    // Spawn the two anchor pieces.
    leftPiece = spawnGem(5, 4, 0);
    hintGems.add(leftPiece);

    // leftPiece uses third argument 0 and rightPiece uses 1. rightPiece has the same first two
    // arguments, (4,4), as the cell read in buildHints.
    rightPiece = spawnGem(4, 4, 1);
    hintGems.add(rightPiece);

    // Two more pieces next to the second anchor.
    hintGems.add(spawnGem(4, 3, 0));
    hintGems.add(spawnGem(4, 5, 0));
  }

  @Override
  protected void buildHints() {
    // Only proceed if the cell part exists.
    if (getCell(4, 4) == null || getCell(4, 4).findPart(2) == null) return;

    // Put the cell part at the front of the list.
    hintGems.add(0, getCell(4, 4).findPart(2));

    // Hint anchored at the left piece.
    HintContent hint = new HintContent(leftPiece);
    // If the part is missing, the method returns earlier with no hints. Here the part leads the
    // list: five targets, the part then the four pieces.
    hint.setTargets(hintGems);
    hint.setText(GameStrings.coloredIceBreakHint[GameStrings.currentIndex], 0.45f);
    scene.addHint(hint);

    // Hint anchored at the right piece.
    hint = new HintContent(rightPiece);
    // Same text and targets as the first hint; only the anchor differs.
    hint.setTargets(hintGems);
    hint.setText(GameStrings.coloredIceBreakHint[GameStrings.currentIndex], 0.45f);
    scene.addHint(hint);
  }
}

package game.level;

import app.assets.GameStrings;
import enemies.Gem;
import java.util.ArrayList;
import app.ui.hints.HintContent;

/**
 * Tutorial/hint level with tutorial ID 14.
 * <p>
 * Spawns two anchor pieces plus two neighbours and builds three hints pointing
 * at them and at part 12 of the cell (3,3).</p>
 */
public class TripleArrowLevel extends BaseLevel {
  public TripleArrowLevel() {
    super(14); // Tutorial id 14.
  }

  // First anchor piece.
  private Gem leftPiece;

  // Second anchor piece.
  private Gem rightPiece;

  private ArrayList hintGems;

  @Override
  protected void createPieces() {
    // buildHints relies on this list and both anchors existing; it inserts into the list and
    // anchors at the pieces.
    hintGems = new ArrayList();

    leftPiece = spawnGem(4, 3, 0);
    hintGems.add(leftPiece);

    rightPiece = spawnGem(3, 3, 1);
    hintGems.add(rightPiece);

    hintGems.add(spawnGem(3, 2, 0));
    hintGems.add(spawnGem(3, 4, 0));
  }

  @Override
  protected void buildHints() {
    // This tutorial requires part 12 of the cell (3,3).
    if (getCell(3, 3) == null || getCell(3, 3).findPart(12) == null) return;

    // Put the cell part at the start of the list.
    hintGems.add(0, getCell(3, 3).findPart(12));

    // If part 12 is missing, the method returns before any hint is added. Otherwise the part sits
    // at index 0, ahead of the four spawned pieces: five targets shared by all three hints.
    HintContent hint = new HintContent();
    hint.setTargets(hintGems);
    hint.setText(GameStrings.swapFreeHint[GameStrings.currentIndex], 0.45f);
    hint.setDepth(21);
    scene.addHint(hint);

    // Hint anchored at the left piece.
    hint = new HintContent(leftPiece);
    hint.setTargets(hintGems);
    hint.setText(GameStrings.swapGiftHint[GameStrings.currentIndex], 0.45f);
    hint.setDepth(21);
    scene.addHint(hint);

    // Hint anchored at the right piece.
    hint = new HintContent(rightPiece);
    hint.setTargets(hintGems);
    hint.setText(GameStrings.swapNeighborHint[GameStrings.currentIndex], 0.45f);
    hint.setDepth(21);
    scene.addHint(hint);
  }
}

package game.level;

import app.assets.GameStrings;
import enemies.Gem;
import java.util.ArrayList;
import app.ui.hints.HintContent;

/**
 * Tutorial/hint level with tutorial ID 6.
 * <p>
 * Spawns two anchor pieces plus two neighbours and builds hints pointing at
 * them and at part 4 of the cell (3,1).</p>
 */
public class FallGemLevel extends BaseLevel {

  // The first anchor piece.
  private Gem leftPiece;

  // The second anchor piece.
  private Gem rightPiece;

  // Pieces and parts the hints point at.
  private ArrayList hintGems;

  public FallGemLevel() {
    super(6); // Tutorial id 6.
  }

  @Override
  protected void createPieces() {
    hintGems = new ArrayList();

    leftPiece = spawnGem(3, 7, 1);
    hintGems.add(leftPiece);

    rightPiece = spawnGem(2, 7, 0);
    hintGems.add(rightPiece);

    hintGems.add(spawnGem(3, 6, 0));
    hintGems.add(spawnGem(3, 8, 0));
  }

  @Override
  protected void buildHints() {
    // The cell (3,1) and its part 4 must exist; otherwise only an error is printed.
    if (getCell(3, 1) == null || getCell(3, 1).findPart(4) == null) {
      // On failure nothing is added, not even the final text hint, so the banner stays empty.
      System.out.println("ERROR TUTORIAL FALL GEM");
      return;
    }

    // Put the cell part at the start of the list.
    hintGems.add(0, getCell(3, 1).findPart(4));

    // Hint anchored at the left piece.
    HintContent hint = new HintContent(leftPiece);
    hint.setTargets(hintGems);
    // The y offset is 20% of a tile: a tile size of 100 gives 20. The two anchored hints carry no
    // text; only the last hint has text.
    hint.setOffset(0, getTileSize() * 0.2f);
    scene.addHint(hint);

    // Same, anchored at the right piece.
    hint = new HintContent(rightPiece);
    hint.setTargets(hintGems);
    hint.setOffset(0, getTileSize() * 0.2f);
    scene.addHint(hint);

    // Final text hint.
    hint = new HintContent();
    hint.setText(GameStrings.passKeyHint[GameStrings.currentIndex], 0.45f);
    scene.addHint(hint);
  }
}

/*
 * Spawns six pieces in createPieces, keeping two as anchors and all six in one list. buildHints
 * then registers a text hint and two material hints that all share that list as targets.
 * buildHints only reads the fields that createPieces sets.
 */
package game.level;

import app.assets.GameStrings;
import enemies.Gem;
import java.util.ArrayList;
import app.textures.GameTextures;
import app.ui.hints.HintContent;

/**
 * Tutorial/hint level with tutorial ID 3.
 * <p>
 * Spawns six pieces and builds three hints: one text hint and one anchored
 * at each of the two anchor pieces.</p>
 */
public class BonusSwapHintLevel extends BaseLevel {
  public BonusSwapHintLevel() {
    super(3); // Tutorial id 3.
  }

  private Gem leftPiece;
  private Gem rightPiece;
  private ArrayList hintGems;

  @Override
  protected void createPieces() {
    // buildHints uses this list and both anchors without creating them, so this method must run
    // first.
    hintGems = new ArrayList();

    // The two anchor pieces.
    leftPiece = spawnGem(3, 0, 0);
    hintGems.add(leftPiece);

    // The third spawnGem argument is 1 here and 0 for every other piece in this level.
    rightPiece = spawnGem(3, 1, 1);
    hintGems.add(rightPiece);

    // Four more pieces around the second anchor.
    hintGems.add(spawnGem(2, 1, 0));
    hintGems.add(spawnGem(3, 2, 0));
    hintGems.add(spawnGem(4, 1, 0));
    hintGems.add(spawnGem(3, 3, 0));
  }

  @Override
  protected void buildHints() {
    // A text hint that points at all spawned pieces.
    HintContent hint = new HintContent();
    // All three hints share the six spawned pieces as targets, with the anchors first.
    hint.setTargets(hintGems);
    // This text hint uses scale 0.5, the same as the material hints below.
    hint.setText(GameStrings.swapBonusHint[GameStrings.currentIndex], 0.5f);
    scene.addHint(hint);

    // Hint anchored at the left piece.
    hint = new HintContent(leftPiece);
    hint.setTargets(hintGems);
    // The anchored hints show a material at scale 0.5 instead of text.
    hint.setMaterial(GameTextures.gameSpriteHAlt, 0.5f);
    // Both anchored hints are added after the text hint, so the scene receives text, then left,
    // then right.
    scene.addHint(hint);

    // Same but anchored to the right piece.
    hint = new HintContent(rightPiece);
    hint.setTargets(hintGems);
    hint.setMaterial(GameTextures.gameSpriteHAlt, 0.5f);
    scene.addHint(hint);
  }
}

/*
 * Spawns four pieces and keeps two as anchors, then adds five hints in this order. First come two
 * text hints. Next is a left-anchored hint targeting the bodies of cells (3,1) and (3,3). Then
 * comes a right-anchored hint targeting those bodies plus leftPiece, and last a closing text hint.
 */
package game.level;

import app.assets.GameStrings;
import enemies.Gem;
import app.ui.hints.HintContent;

/**
 * Tutorial/hint level with tutorial ID 0.
 * <p>
 * Spawns four pieces and shows five hints, two of them anchored at spawned
 * pieces and pointing at the bodies of the cells (3,1) and (3,3).</p>
 */
public class FlaskHintLevel extends BaseLevel {
  public FlaskHintLevel() {
    super(0); // Tutorial id 0.
  }

  /**
   * The piece the third hint is anchored at.
   * It is also a target of the fourth hint.
   */
  private Gem leftPiece;

  /**
   * The piece the fourth hint is anchored at.
   */
  private Gem rightPiece;

  @Override
  protected void createPieces() {
    // These two pieces are not kept. The hints target the bodies of cells (3,1) and (3,3) instead.
    spawnGem(3, 1, 0);
    spawnGem(3, 3, 0);

    // The two pieces that hints are anchored at.
    leftPiece = spawnGem(4, 2, 0);
    // rightPiece is the only piece spawned with third argument 1.
    rightPiece = spawnGem(3, 2, 1);
  }

  @Override
  protected void buildHints() {
    // Every hint in this level uses text scale 0.4.
    HintContent hint = new HintContent();
    hint.setText(GameStrings.emptyFlaskHint[GameStrings.currentIndex], 0.4f);
    scene.addHint(hint);

    hint = new HintContent();
    hint.setText(GameStrings.fillFlaskHint[GameStrings.currentIndex], 0.4f);
    scene.addHint(hint);

    // Hint anchored at the left piece, pointing at two cell bodies.
    hint = new HintContent(leftPiece);
    // No local null check: a missing cell throws out to onCreate, which prints it and skips
    // setBanner. The two text hints already added stay in the banner.
    hint.addTarget(getCell(3, 1).getBody());
    hint.addTarget(getCell(3, 3).getBody());
    hint.setText(GameStrings.clickToMoveHint[GameStrings.currentIndex], 0.4f);
    // Both anchored hints use side 1. The text-only hints leave side unset.
    hint.setSide(1);
    scene.addHint(hint);

    // Hint anchored at the right piece; same targets plus the left piece.
    hint = new HintContent(rightPiece);
    // getCell is called again for each body instead of reusing the earlier results. Both anchored
    // hints target the same two bodies.
    hint.addTarget(getCell(3, 1).getBody());
    hint.addTarget(getCell(3, 3).getBody());
    // leftPiece is added last, giving three targets: body (3,1), body (3,3), then leftPiece.
    hint.addTarget(leftPiece);
    hint.setText(GameStrings.swapNeighborHint[GameStrings.currentIndex], 0.4f);
    hint.setSide(1);
    scene.addHint(hint);

    // This last text hint is reached only if both anchored hints were built without a throw.
    hint = new HintContent();
    hint.setText(GameStrings.keepCollectingHint[GameStrings.currentIndex], 0.4f);
    scene.addHint(hint);
  }
}

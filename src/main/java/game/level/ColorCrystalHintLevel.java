/*
 * Spawns six pieces into one list, keeping two as anchors, then registers a text hint and two
 * material hints that all share the list as targets. The three hints reach the scene in the order
 * text, first, second.
 */
package game.level;

import app.assets.GameStrings;
import java.util.ArrayList;
import scene.graph.Actor;
import app.textures.GameTextures;
import app.ui.hints.HintContent;

/**
 * Tutorial/hint level with tutorial ID 1.
 * <p>
 * Spawns two anchor pieces in a row of other pieces and adds three hints:
 * one text hint and one anchored at each anchor piece.</p>
 */
public class ColorCrystalHintLevel extends BaseLevel {
  // A list of pieces that the hints point at.
  private ArrayList pieces;

  public ColorCrystalHintLevel() {
    super(1);
  }

  // The two anchor pieces.
  private Actor first;
  private Actor second;

  @Override
  protected void createPieces() {
    pieces = new ArrayList();

    // first uses third argument 0 and second uses 1. The four row pieces all use 0.
    first = spawnGem(3, 2, 0);
    // The list ends up holding six pieces: first, second, then the four others in spawn order.
    pieces.add(first);

    second = spawnGem(3, 3, 1);
    pieces.add(second);

    // Further pieces in the same row as the second anchor.
    pieces.add(spawnGem(1, 3, 0));
    pieces.add(spawnGem(2, 3, 0));
    pieces.add(spawnGem(4, 3, 0));
    pieces.add(spawnGem(5, 3, 0));
  }

  @Override
  protected void buildHints() {
    HintContent hint;

    hint = new HintContent();
    // All three hints share this six-piece list. createPieces must have run first, or pieces is
    // null.
    hint.setTargets(pieces);
    // The text scale here is 0.5, matching the material scale of the anchored hints.
    hint.setText(GameStrings.bonusColorHint[GameStrings.currentIndex], 0.5f);
    scene.addHint(hint);

    // Hint anchored to the first piece.
    hint = new HintContent(first);
    // The same list object is passed to all three hints, so any change to it shows in each of
    // them.
    hint.setTargets(pieces);
    // The anchored hints show a material at scale 0.5 instead of text.
    hint.setMaterial(GameTextures.gameSpriteGAlt, 0.5f);
    scene.addHint(hint);

    // Hint anchored to the second piece, same content.
    hint = new HintContent(second);
    hint.setTargets(pieces);
    hint.setMaterial(GameTextures.gameSpriteGAlt, 0.5f);
    scene.addHint(hint);
  }

  /**
   * An empty body, same as the BaseLevel default, so nothing extra runs when the banner becomes
   * ready.
   */
  @Override
  protected void onReady() {}
}

package game.level;

import app.assets.GameStrings;
import element.Actor;
import enemies.Gem;
import java.util.ArrayList;
import context.LevelContext;
import app.ui.hints.HintContent;

/**
 * Tutorial/hint level with tutorial ID 10.
 * <p>
 * Spawns pieces based on the target id of an existing board piece and builds
 * {@link HintContent} banners pointing at them and at parts of existing cells.</p>
 */
public class GemChainLevel extends BaseLevel {

  /** The first spawned anchor piece. */
  private Gem leftPiece;

  /** The second spawned anchor piece. */
  private Gem rightPiece;

  /**
   * Holds all pieces and parts the hints point at: the spawned pieces and
   * parts of the cells holding existing board pieces.
   */
  private ArrayList hintGems;

  public GemChainLevel() {
    super(10);
  }

  /**
   * Spawns the pieces used in this tutorial, using the target id of the first
   * existing board piece. Nothing is spawned if that id is -1.
   */
  @Override
  protected void createPieces() {
    hintGems = new ArrayList();

    // Use a piece that already exists so we can copy its id.
    Actor actor = (Actor) getActors(2).get(0);

    int id = actor.getTargetId();
    // Returning here leaves leftPiece and rightPiece null, which sends buildHints to the
    // unanchored branch. hintGems stays empty until cell parts are added.
    if (id == -1) return; // No usable id; skip spawning.

    leftPiece = spawnGem(3, 4, id);
    hintGems.add(leftPiece);

    // Next id, or the previous one if this is the last.
    rightPiece = spawnGem(3, 3, id < LevelContext.getInstance().gemTypes - 1 ? id + 1 : id - 1);
    hintGems.add(rightPiece);

    // These two use the original id, not the neighbour's.
    hintGems.add(spawnGem(2, 3, id));
    hintGems.add(spawnGem(4, 3, id));
  }

  /**
   * Builds the tutorial {@link HintContent} banners.
   *
   * <p>If both anchor pieces exist, the second and third hints are anchored at
   * {@link #leftPiece} and {@link #rightPiece}; otherwise two unanchored hints
   * are shown.</p>
   */
  @Override
  protected void buildHints() {
    // An exception stops collection partway through. The hints are still built with whatever was
    // added.
    try {
      // Collect parts 2 and 1 from the cells of all existing pieces.
      ArrayList actors = getActors(2);
      for (int i = 0; i < actors.size(); i++) {
        int x = ((Actor) actors.get(i)).getGridX();
        int y = ((Actor) actors.get(i)).getGridY();
        hintGems.add(getCell(x, y).getPart(2));
        hintGems.add(getCell(x, y).getPart(1));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // createPieces either sets both pieces or returns before setting either.
    if (leftPiece != null && rightPiece != null) {
      HintContent hint = new HintContent();
      hint.setTargets(hintGems);
      hint.setText(GameStrings.keepCollectingHint[GameStrings.currentIndex], 0.55f);
      scene.addHint(hint);

      // Hint anchored at the left piece.
      hint = new HintContent(leftPiece);
      hint.setTargets(hintGems);
      hint.setText(GameStrings.collectJewelsSlimeHint[GameStrings.currentIndex], 0.55f);
      scene.addHint(hint);

      // Hint anchored at the right piece; same message, different anchor.
      hint = new HintContent(rightPiece);
      hint.setTargets(hintGems);
      hint.setText(GameStrings.collectJewelsSlimeHint[GameStrings.currentIndex], 0.55f);
      scene.addHint(hint);
    } else {
      // Fallback if the pieces were not spawned.
      HintContent hint = new HintContent();
      hint.setTargets(hintGems);
      hint.setText(GameStrings.keepCollectingHint[GameStrings.currentIndex], 0.55f);
      scene.addHint(hint);

      hint = new HintContent();
      hint.setTargets(hintGems);
      hint.setText(GameStrings.collectJewelsSlimeHint[GameStrings.currentIndex], 0.55f);
      scene.addHint(hint);
    }
  }
}

/*
 * Spawns four pieces into a target list and keeps two of them as anchors. buildHints then checks
 * that part 5 exists in cells (2,2) and (4,2), prepends both parts, and registers two hints with
 * the same text, one per anchor. The checks come before any insert, so a failed check leaves the
 * list at four pieces and adds nothing to the scene.
 */
package game.level;

import app.assets.GameStrings;
import enemies.Gem;
import java.util.ArrayList;
import app.ui.hints.HintContent;

/**
 * Tutorial/hint level with tutorial ID 4.
 * <p>
 * Spawns several {@link Gem} pieces and uses two of them as anchors for
 * {@link HintContent} banners that point at all collected targets.</p>
 */
public class BoxHintLevel extends BaseLevel {

  public BoxHintLevel() {
    super(4);
  }

  /** The first anchor piece for a hint. */
  private Gem enemyA;

  /** The second anchor piece for a hint. */
  private Gem enemyB;

  /**
   * List of all pieces referenced by the hints: both anchors, two further
   * spawned pieces and, once the hints are built, two parts taken from board cells.
   */
  private ArrayList targets;

  /**
   * Creates and positions all pieces used in this tutorial.
   */
  @Override
  protected void createPieces() {
    // buildHints does not create the anchors or this list; it inserts into this list and anchors
    // at enemyA and enemyB.
    targets = new ArrayList();

    // First anchor piece.
    enemyA = spawnGem(3, 0, 0);
    targets.add(enemyA);

    // Second anchor piece, with a different type.
    enemyB = spawnGem(3, 1, 1);
    // The third spawnGem argument is 1 here and 0 for the other three pieces.
    targets.add(enemyB);

    // Two neighbours of the second anchor.
    targets.add(spawnGem(2, 1, 0));
    // After createPieces the list is enemyA, enemyB, then the (2,1,0) and (4,1,0) pieces: four
    // entries.
    targets.add(spawnGem(4, 1, 0));
  }

  /**
   * Builds the tutorial hints, one anchored at each anchor piece.
   * <p>
   * Parts found in the cells (2,2) and (4,2) are inserted at the beginning of
   * the target list; if either is missing, no hints are added.</p>
   */
  @Override
  protected void buildHints() {
    // Only proceed if both cells and their parts exist.
    if (getCell(2, 2) == null || getCell(2, 2).findPart(5) == null) return;
    // Both cells are checked before either part is inserted, so the list is changed fully or not
    // at all. If either check fails, the banner gets no hints.
    if (getCell(4, 2) == null || getCell(4, 2).findPart(5) == null) return;

    // Put the two cell parts at the beginning of the list.
    targets.add(0, getCell(2, 2).findPart(5));
    // Two inserts at index 0 put the (4,2) part first and the (2,2) part second, ahead of the four
    // pieces: six targets in all.
    targets.add(0, getCell(4, 2).findPart(5));

    // First hint anchored at enemyA.
    HintContent hint = new HintContent(enemyA);
    // Both hints hold the same list object, so they see the identical six entries.
    hint.setTargets(targets);
    hint.setText(GameStrings.destroyBoxHint[GameStrings.currentIndex], 0.45f);
    scene.addHint(hint);

    // Second hint anchored at enemyB, same text.
    hint = new HintContent(enemyB);
    // Same targets and text as the first hint; only the anchor differs.
    hint.setTargets(targets);
    hint.setText(GameStrings.destroyBoxHint[GameStrings.currentIndex], 0.45f);
    scene.addHint(hint);
  }
}

/*
 * Builds two hints with the same text that differ only in their anchor, adding the (0,0) hint
 * before the (1,0) hint. The text is read at GameStrings.currentIndex, so moveAllKeysHint needs an
 * entry there.
 */
package game.level;

import app.assets.GameStrings;
import app.ui.hints.HintContent;

/**
 * Tutorial/hint level with tutorial ID 21.
 * <p>
 * Adds two hints with the same text, anchored at the bodies of the cells
 * (0,0) and (1,0).</p>
 */
public class AllKeysHintLevel extends BaseLevel {
  public AllKeysHintLevel() {
    super(21); // Tutorial id 21.
  }

  @Override
  protected void buildHints() {
    // Both cells must exist. getBody on a missing cell throws into onCreate's handler, and the
    // banner is not registered.
    HintContent hint;

    // First hint, anchored at the body of cell (0,0).
    hint = new HintContent(getCell(0, 0).getBody());
    hint.setText(GameStrings.moveAllKeysHint[GameStrings.currentIndex], 0.45f);
    // The first hint is added before cell (1,0) is looked up, so a failure there still leaves this
    // hint registered.
    scene.addHint(hint);

    // Second hint, same text, anchored at the body of cell (1,0).
    hint = new HintContent(getCell(1, 0).getBody());
    hint.setText(GameStrings.moveAllKeysHint[GameStrings.currentIndex], 0.45f);
    scene.addHint(hint);
  }
}

/*
 * Registers four text-only hints, using the caution, grows, clear and free-warning strings at the
 * current language index. They have no anchors, no targets and no board lookups.
 */
package game.level;

import app.assets.GameStrings;
import app.ui.hints.HintContent;

/**
 * Tutorial/hint level that shows four text hints.
 * <p>
 * Each {@link HintContent} gets a string from {@link GameStrings} for the current
 * language index and a text scale of 0.45.</p>
 */
public class GrowingSlimeHintLevel extends BaseLevel {
  public GrowingSlimeHintLevel() {
    super(20); // Tutorial id 20.
  }

  @Override
  protected void buildHints() {
    HintContent hint;

    // Four text-only hints with no anchor or targets, added in this order, all at scale 0.45.
    hint = new HintContent();
    hint.setText(GameStrings.slimeCautionHint[GameStrings.currentIndex], 0.45f);
    scene.addHint(hint);

    hint = new HintContent();
    hint.setText(GameStrings.slimeGrowsHint[GameStrings.currentIndex], 0.45f);
    scene.addHint(hint);

    hint = new HintContent();
    hint.setText(GameStrings.clearSlimeHint[GameStrings.currentIndex], 0.45f);
    scene.addHint(hint);

    hint = new HintContent();
    // If any of the four arrays lacks an entry at currentIndex, the hints before it are already
    // added and the rest are not.
    hint.setText(GameStrings.slimeFreeWarningHint[GameStrings.currentIndex], 0.45f);
    scene.addHint(hint);
  }
}

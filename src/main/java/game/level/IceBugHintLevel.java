/*
 * Registers two text-only hints, sameBugHint then iceBugHint, added to the scene in that order.
 */
package game.level;

import app.assets.GameStrings;
import app.ui.hints.HintContent;

/**
 * Tutorial/hint level that shows two text hints.
 * <p>
 * Each {@link HintContent} gets a string from {@link GameStrings} for the current
 * language index and a text scale of 0.45.</p>
 */
public class IceBugHintLevel extends BaseLevel {
  public IceBugHintLevel() {
    super(24); // Tutorial id 24.
  }

  @Override
  protected void buildHints() {
    // Text-only hints with no anchor or targets. Both arrays are read at the same current index.
    HintContent hint = new HintContent();
    hint.setText(GameStrings.sameBugHint[GameStrings.currentIndex], 0.45f);
    scene.addHint(hint);

    hint = new HintContent();
    hint.setText(GameStrings.iceBugHint[GameStrings.currentIndex], 0.45f);
    // A lookup failure in iceBugHint leaves only the first hint added, because addHint already ran
    // for it.
    scene.addHint(hint);
  }
}

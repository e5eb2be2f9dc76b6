/*
 * Registers three text-only hints in a fixed order, taking the clean, life and spawn strings at
 * the current language index. No cells or pieces are read, so nothing on the board can stop them.
 */
package game.level;

import app.assets.GameStrings;
import app.ui.hints.HintContent;

/**
 * Tutorial/hint level that shows three text hints.
 * <p>
 * Each {@link HintContent} gets a string from {@link GameStrings} for the current
 * language index and a text scale of 0.45.</p>
 */
public class BigBugHintLevel extends BaseLevel {
  public BigBugHintLevel() {
    super(23); // Tutorial id 23.
  }

  @Override
  protected void buildHints() {
    HintContent hint;

    // Three hints with text only, no anchor or targets. Each string array needs an entry at the
    // current index.
    hint = new HintContent();
    hint.setText(GameStrings.bigBugCleanHint[GameStrings.currentIndex], 0.45f);
    scene.addHint(hint);

    // The one local is reused, but each new HintContent is a separate object created after the
    // previous one was added.
    hint = new HintContent();
    hint.setText(GameStrings.bigBugLifeHint[GameStrings.currentIndex], 0.45f);
    scene.addHint(hint);

    hint = new HintContent();
    hint.setText(GameStrings.bugSpawnHint[GameStrings.currentIndex], 0.45f);
    scene.addHint(hint);
  }
}

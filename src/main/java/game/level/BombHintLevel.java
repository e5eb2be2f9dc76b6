/*
 * Registers a single text-only hint from bonusBombHint at the current language index. No board
 * state is read.
 */
package game.level;

import app.assets.GameStrings;
import app.ui.hints.HintContent;

/**
 * Tutorial/hint level that adds a single text hint.
 * <p>The text is selected based on the current language using
 * {@link GameStrings}.</p>
 */
public class BombHintLevel extends BaseLevel {
  public BombHintLevel() {
    super(22); // ID 22
  }

  @Override
  protected void buildHints() {
    HintContent hint;
    // The only hint here has text at scale 0.45, with no anchor or targets.
    hint = new HintContent();
    // bonusBombHint must have an entry at GameStrings.currentIndex, or the array lookup throws.
    hint.setText(GameStrings.bonusBombHint[GameStrings.currentIndex], 0.45f);
    scene.addHint(hint);
  }
}

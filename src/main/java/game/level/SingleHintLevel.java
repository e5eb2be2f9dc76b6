package game.level;

import app.assets.GameStrings;
import tutorial.Hint;

/**
 * Tutorial/hint level that adds a single text hint.
 * <p>The text is selected based on the current language using
 * {@link GameStrings}.</p>
 */
public class SingleHintLevel extends BaseLevel {
  public SingleHintLevel() {
    super(22); // ID 22
  }

  @Override
  protected void buildHints() {
    Hint hint;
    // The only hint here has text at scale 0.45, with no anchor or targets.
    hint = new Hint();
    hint.setText(GameStrings.bonusBombHint[GameStrings.currentIndex], 0.45f);
    scene.addHint(hint);
  }
}

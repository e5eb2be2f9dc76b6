package game.level;

import app.assets.GameStrings;
import game.progress.PlayerProgress;
import app.ui.hints.HintContent;
import app.config.FeatureFlags;

/**
 * Tutorial/hint level with tutorial ID 15.
 * <p>
 * Unless entry 16 is unlocked, the level adds item 0 three times to the
 * player's progress and shows two blinking hints, the second anchored at
 * {@link Targets#getMainTarget()}.</p>
 */
public class UnlockHintLevel extends BaseLevel {
  public UnlockHintLevel() {
    super(15); // Tutorial id 15.
  }

  @Override
  protected void buildHints() {
    // Only run the tutorial if entry 16 is not yet unlocked.
    if (FeatureFlags.isEnabled(16, true)) return;

    // The check marks entry 16, so the gift is given once.
    PlayerProgress.getInstance().addItem(0, 3);

    HintContent hint = new HintContent();
    hint.setText(GameStrings.hammerGiftHint[GameStrings.currentIndex], 0.45f);
    hint.setBlink();
    scene.addHint(hint);

    // Unlike the first hint, this one is anchored, at the main target. Both hints blink.
    hint = new HintContent(Targets.getMainTarget());
    hint.setText(GameStrings.activateBonusHint[GameStrings.currentIndex], 0.45f);
    hint.setBlink();
    hint.setSide(2);
    scene.addHint(hint);
  }
}

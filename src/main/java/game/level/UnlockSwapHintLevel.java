/*
 * When FeatureFlags.isEnabled(19, true) is false, adds item 1 with count 3 to player progress and
 * registers two blinking hints. The second hint is anchored at the secondary target.
 */
package game.level;

import app.assets.GameStrings;
import game.progress.PlayerProgress;
import app.ui.hints.HintContent;
import app.config.FeatureFlags;

/**
 * Tutorial/hint level with tutorial ID 18.
 * <p>
 * Unless entry 19 is unlocked, the level adds item 1 three times to the
 * player's progress and shows two blinking hints, the second anchored at
 * {@link Targets#getSecondaryTarget()}.</p>
 */
public class UnlockSwapHintLevel extends BaseLevel {
  public UnlockSwapHintLevel() { super(18); }

  @Override
  protected void buildHints() {
    // Only run the tutorial if entry 19 has not been unlocked yet.
    if (FeatureFlags.isEnabled(19, true)) return;

    // The check marks entry 19, so the gift is given once.
    PlayerProgress.getInstance().addItem(1, 3);

    HintContent hint = new HintContent();
    hint.setText(GameStrings.swapGiftHint[GameStrings.currentIndex], 0.45f);
    hint.setBlink();
    scene.addHint(hint);

    // Anchored at the secondary target, where UnlockHintLevel uses the main target.
    hint = new HintContent(Targets.getSecondaryTarget());
    hint.setText(GameStrings.activateBonusHint[GameStrings.currentIndex], 0.45f);
    hint.setBlink();
    // Only the anchored hint sets a side; the text hint leaves it unset.
    hint.setSide(2);
    scene.addHint(hint);

  }
}

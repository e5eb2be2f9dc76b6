package game.level;

import app.assets.GameStrings;
import game.progress.PlayerProgress;
import tutorial.Hint;
import unlocks.Unlocks;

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
    if (Unlocks.isUnlocked(16, true)) return;

    // Runs on every creation of this level while entry 16 stays locked, granting the items again
    // each time.
    PlayerProgress.getInstance().addItem(0, 3);

    Hint hint = new Hint();
    hint.setText(GameStrings.hammerGiftHint[GameStrings.currentIndex], 0.45f);
    hint.setBlink();
    scene.addHint(hint);

    // Unlike the first hint, this one is anchored, at the main target. Both hints blink.
    hint = new Hint(Targets.getMainTarget());
    hint.setText(GameStrings.activateBonusHint[GameStrings.currentIndex], 0.45f);
    hint.setBlink();
    hint.setSide(2);
    scene.addHint(hint);
  }
}

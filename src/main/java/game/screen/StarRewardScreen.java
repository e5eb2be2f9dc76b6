/*
 * The constructor adds the won stars to the player's fill before reading it, so the button label
 * already counts this level. The first tap on a full meter takes the reward and adds a countdown
 * label. Any later tap, or a tap when the meter is not full, closes the dialog.
 */
package game.screen;

import app.assets.Fonts;
import app.assets.GameStrings;
import app.core.Prefs;
import app.textures.GameTextures;
import dialog.BaseScreen;
import game.progress.PlayerProgress;
import game.ui.StarProgressBar;
import game.ui.bubble.Button;
import game.ui.label.Label;

/**
 * Star-reward meter after a won level: the level's stars fill it; once it holds 15, its button
 * takes the reward (rouletteReward), and the meter then waits until midnight.
 */
public class StarRewardScreen extends BaseScreen {
    private final StarProgressBar bar;
    private final Button button;
    private Label timer;

    public StarRewardScreen(int stars) {
        super(GameTextures.gameSpriteG, 0.68f);
        setTitle(GameStrings.starReward[GameStrings.currentIndex], Fonts.fontMainM, 0.65f, 0.5f, 0);
        addWrappedLabel(Fonts.fontMainM, GameStrings.starRewardHint[GameStrings.currentIndex], 0.5f, 0.3f,
                getWidth() * 0.8f).setColorHex(0x3A352FFF);
        PlayerProgress.getInstance().addStarFill(stars);
        bar = new StarProgressBar(this, 0.6f);
        bar.setCenterPosition(0.45f, 0.55f);
        // For example, a fill of 13 plus 2 stars reaches 15, and the button is labelled take.
        boolean full = PlayerProgress.getInstance().getStarFill() >= 15;
        button = addTextImage(GameTextures.gameSpriteE, (full ? GameStrings.take : GameStrings.ok)[GameStrings.currentIndex],
                Fonts.fontMainM, 0x3A352FFF, 0.5f, 0.5f, 0.85f);
    }

    @Override
    protected void onUpdate() {
        // timer exists only after the reward is taken. It is refreshed every frame, before the tap
        // check.
        if (timer != null) {
            timer.setText(GameStrings.starRewardTimer[GameStrings.currentIndex] + "\n"
                    + Prefs.formatHms(PlayerProgress.getInstance().secondsUntilNextStarFill()));
            timer.setCenterX(0.5f);
        }
        if (!button.tryPlayPulse()) {
            return;
        }
        // The null check makes the reward a one-time action per screen, and the return keeps the
        // dialog open to show the timer.
        if (timer == null && PlayerProgress.getInstance().getStarFill() >= 15) {
            bar.markComplete();
            PlayerProgress.getInstance().rouletteReward();
            timer = addLabel(Fonts.fontMainS, "", 0.5f, 0.7f);
            timer.setColorHex(0x3A352FFF);
            return;
        }
        close();
    }
}

/*
 * A label that rebuilds its text each frame from PlayerProgress, in priority order: endless lives
 * (formatHms of the remaining time), a full bar (a localized word), and otherwise formatMs of the
 * time to the next life.
 */
package game.ui.common;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import app.assets.GameStrings;
import app.core.Prefs;
import game.progress.PlayerProgress;
import game.ui.label.Label;

/** Energy timer: time left on endless lives, "Full", or time until the next life. */
public class EnergyTimer extends Label {
    public EnergyTimer(BitmapFont font) {
        super(font, "");
    }

    @Override
    public void act() {
        PlayerProgress progress = PlayerProgress.getInstance();
        String time;
        if (progress.isInfiniteEnergy()) {
            // Milliseconds are truncated to whole seconds, so 5,400,999 ms becomes 5400 s.
            time = Prefs.formatHms((int) (progress.getInfiniteRemainingMillis() / 1000));
        } else if (progress.isEnergyFull()) {
            time = GameStrings.full[GameStrings.currentIndex];
        } else {
            time = Prefs.formatMs((int) (progress.millisUntilEnergyRegen() / 1000));
        }
        // setText re-measures, so it is skipped when the text is unchanged.
        if (!time.equals(getText())) {
            setText(time);
        }
        super.act();
    }
}

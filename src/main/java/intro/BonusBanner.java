package intro;

import app.assets.Fonts;
import app.assets.GameStrings;
import app.assets.Sounds;
import app.core.GameState;
import scene.graph.Actor;

/** The "Bonus" banner that opens the bonus phase of a won level; finished after 90 frames. */
public class BonusBanner extends Actor {
    private float time = 0.0f;

    public BonusBanner() {
        setSizeToWorld();
        addLabel(Fonts.fontMainL, GameStrings.bonus[GameStrings.currentIndex], 0.5f, 0.5f);
        setAlpha(0.0f);
        Sounds.playSound(Sounds.soundBonusTime);
    }

    @Override
    public void act() {
        super.act();
        time += GameState.worldScale;
        setAlpha(time < 15.0f ? time / 15.0f : time > 75.0f ? Math.max(0.0f, (90.0f - time) / 15.0f) : 1.0f);
        if (time >= 90.0f) finish();
    }
}

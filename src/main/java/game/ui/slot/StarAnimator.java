package game.ui.slot;

import com.badlogic.gdx.audio.Sound;

import app.assets.Sounds;
import app.core.GameState;
import scene.graph.Actor;

/** Pops in a won star of the level-complete screen, star index after index: unseen, then it grows into place with its sound. */
public class StarAnimator extends Actor {
    private final Actor star;
    private final int index;
    private float time;

    public StarAnimator(Actor star, int index) {
        this.star = star;
        this.index = index;
        star.setAlpha(0.0f);
    }

    @Override
    public void act() {
        super.act();
        float delay = 20.0f + index * 20.0f;
        if (time < delay && time + GameState.worldScale >= delay) {
            Sound sound = index == 0 ? Sounds.soundStar1 : index == 1 ? Sounds.soundStar2 : Sounds.soundStar3;
            Sounds.playSound(sound);
        }
        time += GameState.worldScale;
        float t = Math.min(1.0f, Math.max(0.0f, (time - delay) / 10.0f));
        star.setAlpha(t);
        star.setScale(t == 0.0f ? 0.01f : 2.0f - t);
    }
}

package game.ui.slot;

import com.badlogic.gdx.audio.Sound;

import app.assets.Sounds;
import app.core.GameState;
import scene.graph.Actor;

/** Pops the index-th won star in, one after another, each with its own sound. */
public class SlotAnimator extends Actor {
    private final Actor star;
    private final int index;
    private float delay;
    private float scale = 0f;
    private boolean played = false;

    public SlotAnimator(Actor star, int index) {
        this.star = star;
        this.index = index;
        this.delay = 30f + 25f * index;
        star.setScale(0f);
    }

    @Override
    public void act() {
        if (delay > 0) {
            delay -= GameState.worldScale;
            return;
        }
        if (!played) {
            played = true;
            Sound sound = index == 0 ? Sounds.soundStar1 : index == 1 ? Sounds.soundStar2 : Sounds.soundStar3;
            Sounds.playSound(sound);
        }
        if (scale < 1f) {
            // Grows past full size, then settles back to it.
            scale += 0.08f * GameState.worldScale;
            star.setScale(scale < 1f ? scale * 1.2f : 1f);
        }
    }
}

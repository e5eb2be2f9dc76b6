package game.intro;

import app.core.GameState;
import scene.graph.Actor;

/** An item in the cabinet; in the intro it floats up and fades away, taken by the prankster. */
public class CabinetItem extends Actor {
    private boolean leaving = false;

    public void startIntro() {
        leaving = true;
    }

    @Override
    public void act() {
        super.act();
        if (leaving && getAlpha() > 0f) {
            setAlpha(Math.max(0f, getAlpha() - GameState.worldScale / 60f));
            translateY(-GameState.worldScale * getHeight() / 60f);
        }
    }
}

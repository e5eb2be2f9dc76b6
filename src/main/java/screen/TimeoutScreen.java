package screen;

import app.actors.GridActor;
import app.core.GameState;
import app.scene.BaseScene;
import app.scene.SceneManager;
import app.textures.TextureSheets;

public class TimeoutScreen extends BaseScene {
    private float timeLeft = 120f;

    public TimeoutScreen() {
        addChild(new GridActor(TextureSheets.loadingTexture));
    }


    @Override
    public void act() {
        super.act();

        // Counts 120 down by worldScale on each act. Once it reaches zero, setState(3) repeats on
        // every act while this scene stays active.
        timeLeft -= GameState.worldScale;

        if (timeLeft <= 0)
            SceneManager.getInstance().setState(3);
    }
}

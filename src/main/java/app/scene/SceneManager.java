package app.scene;

import app.assets.Sounds;
import app.core.GameState;
import app.effects.EffectManager;
import app.game.GameApp;
import app.textures.GameTextures;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import scene.LevelScene;
import scene.SceneFactory;
import scene.graph.Actor;

/**
 * Singleton manager that owns game states and transitions.
 */
public class SceneManager {

    private static SceneManager instance;

    private BaseScene currentScene;
    private int pendingState = 0;
    private int previousState = 0;
    private boolean justChanged = false;
    private float delay = 0;
    private int state = 0;
    private Actor fadeOverlay;


    private SceneManager() {
        this.fadeOverlay = new Actor();
        // Starts fully opaque, so the first scene is revealed by the fade-out in update.
        fadeOverlay.setRegion(GameTextures.gameSpriteW);
        fadeOverlay.setSizeToWorld();
        fadeOverlay.setAlpha(1f);
        // currentScene is still null here, so every setState below switches at once instead of
        // queuing a fade.
        if (LevelScene.simulating) {
            Sounds.setMusicEnabled(false, false);
            Sounds.setSfxEnabled(false, false);
            this.setState(10);

            return;
        }
        if (LevelScene.restartRequested) {
            this.setState(2);

            return;
        }
        if (GameApp.useCustomLevel) {
            this.setState(2);

        } else {
            this.setState(1);
        }

    }

    /**
     * Resets the singleton instance so the next access creates a fresh manager.
     */
    public static void reset() {
        instance = null;
    }

    /**
     * Returns the singleton instance, creating it on first use.
     */
    public static SceneManager getInstance() {
            if (instance == null) {
                instance = new SceneManager();
            }
            return instance;
        }

    private void update() {
        if (pendingState != 0) {

            // Fade the overlay in before switching to the pending state
            if (fadeOverlay.getAbsoluteAlpha() <= 1f) {
                // Each tick adds 0.05 times frameDelta. At frameDelta 1 the overlay goes from 0 to
                // 1 in 20 ticks.
                fadeOverlay.setAlpha(fadeOverlay.getAbsoluteAlpha() + 0.05f*GameState.frameDelta);

              if ( fadeOverlay.getAbsoluteAlpha() >=1) {
                  // pendingState is still nonzero here, so setState performs the switch rather
                  // than queuing again.
                  setState(pendingState);
                  fadeOverlay.setAlpha(1f);
              }

            }
        } else if (fadeOverlay.getAbsoluteAlpha() >= 0) {
            if (delay > 0) {
                // After resetDelay the overlay stays opaque for 60 units, which is 60 ticks at
                // frameDelta 1, before fading out.
                delay -= GameState.frameDelta;
                return;
            }
            fadeOverlay.setAlpha(fadeOverlay.getAbsoluteAlpha() - 0.05f*GameState.frameDelta);
            if (fadeOverlay.getAbsoluteAlpha()<=0)
                fadeOverlay.setAlpha(0);
        }
    }

    public void clearScene() {

        if (currentScene != null) {currentScene.disposeAll();
    }}

    public void render(SpriteBatch batch) {
        if (currentScene != null) {
            currentScene.draw(batch);
        }

        // ALWAYS draw effects
        EffectManager.getInstance().draw(batch);

        // ALWAYS draw fade overlay
        fadeOverlay.draw(batch);
    }


    public int getState() {
        return state;
    }

    /**
     * Returns true once per state switch, because the flag is cleared on read.
     */
    public boolean consumeChanged() {
        if (justChanged) {
            justChanged = false;
            return true;
        }
        return false;
    }

    public void resetDelay() {
        delay = 60;
    }

    /**
     * Switches to the given state, optionally delaying the transition to allow fade-out.
     */
    public void setState(int newState) {

        // If fade-out is needed, store target state and wait
        if (pendingState == 0 && currentScene != null) {
            // 0 means nothing is pending, so setState(0) while a scene is shown queues nothing and
            // never switches. A call made while a target is already pending skips the fade and
            // switches to newState at once.
            pendingState = newState;
            return;
        }
        EffectManager.getInstance().clearAll();


        pendingState = 0;
        previousState = state;
        state = newState;

        if (currentScene != null) {
            currentScene.disposeAll();
        }



        currentScene = SceneFactory.createScene(newState);

        justChanged = true;
    }

    public void tick() {
        update();
        EffectManager.getInstance().update();
        Sounds.updateSoundCooldown();

        // The old scene stops acting while the fade toward a pending state runs.
        if (currentScene != null
                && pendingState == 0) {
            currentScene.act();
        }
    }
}

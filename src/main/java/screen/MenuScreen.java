/*
 * Builds the main menu scene from a background, a layer of sprites with a character, a play button
 * and a button that opens settings, and may open a daily reward overlay on construction. Each act
 * hands button taps to handleButtons only while no overlay is open. Play sets the run kind to 0,
 * then asks the scene manager for state 200 when no level is unlocked and state 4 otherwise.
 */
package screen;

import app.actors.GridActor;
import app.assets.Sounds;
import app.core.GameState;
import app.effects.EffectManager;
import app.scene.BaseScene;
import app.scene.SceneManager;
import app.screens.SettingsScreen;
import app.shop.RunState;
import app.textures.GameTextures;
import app.textures.TextureSheets;
import game.progress.PlayerProgress;
import game.ui.bubble.Button;
import game.ui2.DailyRewardPopup;
import scene.graph.Actor;
import scene.graph.Character;

public class MenuScreen extends BaseScene {
    private GridActor background;
    private Button playButton, quitButton;
    private Actor menuLayer;

    public MenuScreen() {
        Sounds.playMusic(Sounds.musicMenu);

        createBackground();
        // createMenuLayer must run before createButtons, because the play button is added to
        // menuLayer; in the other order menuLayer would still be null there.
        createMenuLayer();
        createButtons();
        initIdle();
        checkPending();
    }

    private void createButtons() {
        playButton = menuLayer.addImage(GameTextures.sheetSpriteQAlt, 0.3f, 0.5f, 0.93f);

        playButton.addIconWithListener(GameTextures.sheetSpriteRAlt, 0.5f, 0.54f, 0.5f, null);

        // Unlike the play button, this one is added to the scene itself rather than to menuLayer.
        quitButton = addImage(GameTextures.sheetSpriteSAlt, 0.15f, 0.9f, 0.94f);
        quitButton.translateY(-GameState.selectedLevel);
    }

    private void createMenuLayer() {
        menuLayer = addRegionActor(GameTextures.sheetSpriteMAlt, 1f, 0.5f, 0.4f);

        Character character = new Character(2);
        menuLayer.addChild(character);
        character.setWidthKeepAspect(0.57f);
        character.setCenterPosition(.777f, 0.1f);

        menuLayer.addRegionActor(GameTextures.sheetSpriteNAlt, 0.95f, 0.5f, 0.75f);
        menuLayer.addRegionActor(GameTextures.sheetSpritePAlt, 1f, 0.5f, 1.1f);
        menuLayer.addRegionActor(GameTextures.sheetSpriteOAlt, 1f, 0.5f, 0.15f);
    }

    private void onPlay() {
        // Kind 0 is the value that StageSelectScreen.openByProgress sends to showFirstPrompt.
        RunState.getInstance().kind = 0;

        // checkPending applies the same no-unlocks test to hold back the daily reward overlay.
        if (PlayerProgress.getInstance().countLevelUnlocks() == 0) {
            SceneManager.getInstance().setState(200);
        } else {
            SceneManager.getInstance().setState(4);
        }
    }

    private void updateIdle() {

    }

    private void handleButtons() {
        // onPlay runs only on the frames where tryPlayPulse returns true.
        if (playButton.tryPlayPulse()) {
            onPlay();
        }

        if (quitButton.tryPlayPulse()) {
            // Once this overlay is open, hasNoOverlays is false, so act stops calling
            // handleButtons until the overlay is gone.
            EffectManager.getInstance().addOverlay(new SettingsScreen(true));
        }
    }

    private void checkPending() {
        // Daily rewards wait until at least one level is unlocked. The streak is checked before
        // the daily reward overlay opens.
        if (PlayerProgress.getInstance().countLevelUnlocks() == 0) return;

        if (PlayerProgress.getInstance().hasNewDay()) {
            PlayerProgress.getInstance().checkDailyStreak();
            EffectManager.getInstance().addOverlay(new DailyRewardPopup());
        }
    }

    private void initIdle() {
    }

    private void createBackground() {
        background = new GridActor(TextureSheets.menuBackgroundTexture);
        addChild(background);

    }

    @Override
    public void act() {
        super.act();

        updateIdle();

        // Buttons are ignored while any overlay is open, including the daily rewards added during
        // construction.
        if (EffectManager.getInstance().hasNoOverlays()) {
            handleButtons();
        }
    }
}

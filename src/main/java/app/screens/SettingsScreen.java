/*
 * Shows a settings dialog with two bars for music and sound volume and a set of buttons chosen by
 * the home flag. The constructor adds the sliders first, then either the home row or a single
 * leave button, then the optional ad and consent controls. Button fields that are not built stay
 * null, which is why checkButtons null-checks each one. checkButtons writes slider fractions into
 * Sounds and handles button presses. onBack syncs, saves progress and closes.
 */
package app.screens;

import static app.assets.Fonts.fontMainM;
import static app.assets.Fonts.fontMainMB;
import static app.assets.GameStrings.adSettings;
import static app.assets.GameStrings.currentIndex;
import static app.assets.GameStrings.exit;
import static app.textures.GameTextures.gameSpriteA;
import static app.textures.GameTextures.gameSpriteG;
import static app.textures.GameTextures.gameSpriteH;
import static app.textures.GameTextures.gameSpriteI;
import static app.textures.GameTextures.gameSpriteK;
import static app.textures.GameTextures.gameSpriteL;
import static app.textures.GameTextures.gameSpriteM;
import static app.textures.GameTextures.gameSpriteN;
import static app.textures.GameTextures.gameSpriteO;
import static app.textures.GameTextures.gameSpriteQ;
import static app.textures.GameTextures.sheetSpriteDAlt2;
import static app.textures.GameTextures.sheetSpriteSAlt;

import com.badlogic.gdx.Gdx;

import app.assets.Sounds;
import app.dialogs.BaseDialog;
import app.effects.EffectManager;
import app.gameservices.ServiceLocator;
import app.scene.SceneManager;
import app.ui.screens.DisableAdsButton;
import game.screen.SurrenderScreen;
import game.tasks.Callback;
import game.ui.FillBar;
import game.ui.bubble.Button;
import game.progress.PlayerProgress;

/**
 * Settings dialog with volume sliders. With home true it shows exit, about and rate buttons.
 * Otherwise it shows a single exit-labelled button.
 */
public class SettingsScreen extends BaseDialog {

    private Button leaveButton;
    private Button adSettingsButton;
    private Button rateButton;
    private Button exitButton;
    private Button aboutButton;
    /**
     * True when built with home false. It decides what the leave button does when pressed.
     */
    private boolean inLevel;

    private FillBar soundSlider;
    private FillBar musicSlider;

    public SettingsScreen(boolean home) {
        // Stored inverted so checkButtons can branch on it later; home itself is used only in the
        // constructor.
        this.inLevel = !home;
        setRegion(gameSpriteG);
        setWidthKeepAspect(0.68f);
        setCenterPosition(0.5f, 0.5f);
        setCloseButton(0.15f, 0.97f, 0.02f);
        addSliders();
        if (home)
            addHomeButtons();
        else
            addMenuButton();

        // The disable-ads button is given this dialog but is kept in no field, so checkButtons
        // never polls it.
        if (!PlayerProgress.getInstance().isAdsDisabled() ) {
            var adMenu = new DisableAdsButton(this, 0.55f);
            // A y above 1 places this button below the dialog panel, at 1.125 of the dialog
            // height.
            adMenu.setCenterPosition(0.5f, 1 + 0.1f + 0.025f);
        }
        // Consent settings appear only on the home variant, and only while
        // getConsent().isConsentNeeded() is true.
        if (home && ServiceLocator.getInstance().getConsent().isConsentNeeded()) {
            // At y 1.35 this button sits further below the panel than the disable-ads button at
            // 1.125. The consent check runs once here and is not repeated on press.
            adSettingsButton = addTextLabel(gameSpriteQ, adSettings[currentIndex], fontMainMB, 0.55f, 0.5f, 1.35f);
        }
    }

    private void addExitButton(float width, float x, float y) {
        // Replaces any existing exit button, so repeated calls don't stack duplicates.
        if (exitButton != null)
            removeActor(exitButton);
        addChild(exitButton = new Button(gameSpriteH) );
        exitButton.setWidthKeepAspect(width);
        exitButton.setCenterPosition(x, y);
        exitButton.addIcon(sheetSpriteSAlt, 0.4f);
        // The exit button works through this listener, which ends the application with
        // Gdx.app.exit. checkButtons has no tryPlayPulse check for it.
        exitButton.setListener(new Callback() {
            @Override
            public void run() {
                Gdx.app.exit();
            }
        });
    }

    private void addMenuButton() {

        // Built only when home is false. checkButtons handles its press using inLevel.
        addChild(leaveButton = new Button(sheetSpriteDAlt2));
        leaveButton.setWidthKeepAspect( 0.4f);
        leaveButton.setCenterPosition(0.5f, 0.75f);
        leaveButton.addLabelPlaced(fontMainM,  exit[currentIndex], 0.5f, 0.5f).setColorHex(976564223);
    }

    private void addHomeButtons() {

        // The three home buttons share width 0.22 and y 0.75 and sit at x 0.25, 0.5 and 0.75. Only
        // exit goes through addExitButton and gets a listener.
        addExitButton(0.22f, 0.25f, 0.75f);

        addChild(aboutButton = new Button(gameSpriteH) );
        aboutButton.setWidthKeepAspect( 0.22f);
        aboutButton.setCenterPosition(0.5f, 0.75f);
        aboutButton.addIcon(gameSpriteA, 0.4f);


        addChild(rateButton = new Button(gameSpriteH) );
        rateButton.setWidthKeepAspect( 0.22f);
        rateButton.setCenterPosition(0.75f, 0.75f);
        rateButton.addIcon(gameSpriteI, 0.5f);
    }

    /**
     * Music sits at y 0.3 and sound at y 0.5, each with its icon at x 0.2. Both sliders start from
     * the stored volumes.
     */
    private void addSliders() {
        musicSlider = new FillBar(gameSpriteK, gameSpriteM, gameSpriteL, this,0.55f);
        musicSlider.setCenterPosition(0.6f, 0.3f);
        musicSlider.startAnimating();
        // The stored volume is copied into the bar here. Sounds is written back only from
        // checkButtons.
        musicSlider.setFraction(Sounds.getMusicVolume());
        addRegionActor(gameSpriteO, 0.1f, 0.2f, 0.3f);

        soundSlider = new FillBar(gameSpriteK, gameSpriteM, gameSpriteL, this,0.55f);
        soundSlider.setCenterPosition(0.6f, 0.5f);
        soundSlider.startAnimating();
        soundSlider.setFraction(Sounds.getSfxVolume());
        addRegionActor(gameSpriteN, 0.1f, 0.2f, 0.5f);
    }

    @Override
    protected void onBack() {
        // Reward sync errors are logged and swallowed, so progress still saves and the dialog
        // still closes.
        try {
            ServiceLocator.getInstance().getRewards().syncMusicVolume();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        PlayerProgress.getInstance().saveProgress();
        super.closeScreen();
    }


    @Override
    protected void checkButtons() {
        // Fractions under 0.07 snap to zero, so dragging near the left edge fully mutes. For
        // example, 0.05 becomes 0 while 0.07 stays 0.07. Volumes update only while the slider
        // reports isTouchedInside.
        if (soundSlider != null && soundSlider.isTouchedInside()){
            float sound =  soundSlider.getFraction();
            Sounds.setSfxVolume(sound < 0.07f ? 0 : sound);
        }
        if (musicSlider != null && musicSlider.isTouchedInside()) {
            float music = musicSlider.getFraction();
            Sounds.setMusicVolume(music < 0.07f ? 0 : music);
        }

        // Each button is checked on every call, so more than one action can fire in the same call.
        if (aboutButton != null && aboutButton.tryPlayPulse())
            EffectManager.getInstance().addOverlay(new AboutScreen());

        // Calls rateGame directly and leaves this dialog open, unlike RateScreen, which closes
        // after rating.
        if (rateButton != null && rateButton.tryPlayPulse())
            PlayerProgress.getInstance().rateGame();

        // With inLevel true the surrender overlay opens over this dialog. Otherwise the scene
        // manager is set to state 3, and this dialog is not closed here.
        if (leaveButton != null && leaveButton.tryPlayPulse()) {
            if (inLevel)
                EffectManager.getInstance().addOverlay(new SurrenderScreen());
            else
                SceneManager.getInstance().setState(3);
        }
        if (adSettingsButton != null && adSettingsButton.tryPlayPulse()) {
            // Only reached on the home variant when consent was needed while the dialog was built.
            ServiceLocator.getInstance().getConsent().requestConsent();
        }
    }
}

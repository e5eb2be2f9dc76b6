/*
 * Builds a button on the given parent from the adsButton region with a centred localized label;
 * while ads are still on, a click opens DisableAdsPopup as an overlay.
 */
package app.ui.screens;

import app.assets.Fonts;
import app.assets.GameStrings;
import app.effects.EffectManager;
import app.textures.GameTextures;
import game.popups.DisableAdsPopup;
import game.progress.PlayerProgress;
import game.ui.bubble.Button;
import game.ui.listener.ClickListener;
import scene.graph.Actor;

/**
 * кнопка отключения рекламы
 */
public class DisableAdsButton extends Button {

    /**
     * The ads state is checked only once, here, so a button built before ads are disabled keeps
     * its listener afterwards.
     */
    public DisableAdsButton(Actor parent, float size) {
        parent.addChild(this);

        setRegion(GameTextures.adsButton);
        // Width is set from size with the height following the region's aspect, before the label
        // is centred on it.
        setWidthKeepAspect(size);
        addTextLabel(GameStrings.disableAds[GameStrings.currentIndex], Fonts.fontMainM, 0.5f, 0.5f)
                .setColorHex(0x3A352FFF);

        // When ads are already disabled, the button is paused, made fully transparent and given no
        // listener, so it never opens the popup.
        if (PlayerProgress.getInstance().isAdsDisabled()) {
            setPaused(true, true);
            setAlpha(0);
        } else {
            setListener(new ClickListener() {
                @Override
                public void onClick() {
                    // Each click builds a new popup instance.
                    DisableAdsPopup resultPanel = new DisableAdsPopup();
                    EffectManager.getInstance().addOverlay(resultPanel);
                }
            });
        }
    }
}

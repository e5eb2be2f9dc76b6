/*
 * Builds a wide button with the bundle icon and a localized starter-bundle label whose click opens
 * StarterBundlePopup as an overlay, and removes itself once PlayerProgress reports the bundle
 * owned.
 */
package app.ui.screens;

import app.assets.Fonts;
import app.assets.GameStrings;
import app.effects.EffectManager;
import app.textures.GameTextures;
import game.progress.PlayerProgress;
import game.ui.bubble.Button;
import game.ui.listener.ClickListener;
import game.ui2.StarterBundlePopup;
import scene.graph.Actor;

/**
 * кнопка стартового набора
 */
public class StarterBundleButton extends Button {

    public StarterBundleButton(Actor parent, float size) {
        setRegion(GameTextures.wideButton);
        parent.addChild(this);

        setWidthKeepAspect(size);
        // The icon is 35% of the button's width near the left edge, with the label right of centre
        // at 0.55.
        addRegionActor(GameTextures.bundleIcon, 0.35f, 0.065f, 0.25f);
        addOrUpdateLabel(Fonts.fontMainM,
                GameStrings.starterBundle[GameStrings.currentIndex],
                0.55f, 0.5f, 0x3A352FFF);

        setListener(new ClickListener() {
            @Override
            public void onClick() {
                EffectManager.getInstance().addOverlay(new StarterBundlePopup());
            }
        });
    }

    @Override
    public void act() {
        // Ownership is checked after super.act, so the button's own update for this frame runs
        // before it is detached.
        super.act();

        // Checked every frame: once the bundle is owned, the button removes itself from its
        // parent. Exceptions from the removal are printed and not rethrown.
        if (PlayerProgress.getInstance().hasStartBundle()) {
            try {
                getParent().removeActor(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Shows a sale offer for the starter_bundle product on the shared popup frame. It has captions, a
 * bundle card listing the contents with a panel that spins against the base one, and a buy button.
 * The button and each update both read the player's progress. The button starts a purchase only
 * while the bundle is not owned, and the popup closes itself on the first update after it is
 * owned.
 */
package game.ui2;

import app.assets.Fonts;
import app.assets.GameStrings;
import app.gameservices.ServiceLocator;
import app.shop.ShopCatalog;
import app.textures.GameTextures;
import game.ui.listener.ClickListener;
import game.progress.PlayerProgress;
import scene.graph.Actor;
import game.ui.label.Label;

public class StarterBundlePopup extends BasePopup {

    private Actor bundlePanel;

    public StarterBundlePopup() {
        Label cap = addLabel(Fonts.fontMainL, GameStrings.sale[GameStrings.currentIndex] + "!!!", 0.5f, 0.22f);
        cap.setColorHex(0x3A352FFF);

        super.addWrappedLabel(Fonts.fontMainM, GameStrings.saleBundleOff[GameStrings.currentIndex], 0.5f, 0.29f, getWidth() * 0.8f).setColorHex(0x3A352FFF);

        // Bundle container
        Actor bundle = addRegionActor(GameTextures.gameSpriteVAlt, 0.7f, 0.5f, 0.54f);
        bundlePanel = bundle.addRegionActor(GameTextures.gameSpriteXAlt, 0.70f, 0.5f, 0.30f);
        bundle.addRegionActor(GameTextures.gameSpriteWAlt, 0.45f, 0.5f, 0.30f);
        bundle.addLabel(Fonts.fontMainL, "x1000", 0.5f, 0.65f).setColorHex(0x3A352FFF);
        bundle.addRegionActor(GameTextures.sheetSpriteO, 0.2f, 0.78f, 0.65f);

        // Each item icon holds its own count label as a child, placed at a negative x relative to
        // that icon.
        bundle.addRegionActor(GameTextures.sheetSpriteS, 0.2f, 0.35f, 0.875f).addLabel(Fonts.fontMainM, "x5", -0.35f, 0.5f).setColorHex(0x3A352FFF);
        bundle.addRegionActor(GameTextures.sheetSpriteT, 0.2f, 0.7f, 0.875f).addLabel(Fonts.fontMainM, "x5", -0.35f, 0.5f).setColorHex(0x3A352FFF);

        // Buy button
        addTextImage(GameTextures.gameSpriteE, GameStrings.buy[GameStrings.currentIndex] + " " + ShopCatalog.productName("starter_bundle"), Fonts.fontMainM, 0x3A352FFF, 0.7f, 0.5f, 0.83f).setListener(new ClickListener() {
            @Override
            public void onClick() {
                // Skips the purchase if the bundle is already owned but the popup has not yet
                // closed on its next update.
                if (!PlayerProgress.getInstance().hasStartBundle()) {
                    ServiceLocator.getInstance().getStore().purchaseItem("starter_bundle");
                }
            }
        });
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        bundlePanel.rotateBy(-1f);

        // Checked on every update, so an owned bundle closes the popup without any further action.
        if (PlayerProgress.getInstance().hasStartBundle()) {
            close();
        }
    }
}

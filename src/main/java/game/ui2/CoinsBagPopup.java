/*
 * Shows a sale offer for the coins_bag product on top of the shared popup frame. It has captions,
 * a bundle card whose own panel spins the other way from the base one, and a buy button that asks
 * the store to purchase the item. Each update checks the player's progress and closes the popup
 * once the offer no longer holds.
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

public class CoinsBagPopup extends BasePopup {

    private Actor bundlePanel;

    public CoinsBagPopup() {
        Label caption = addLabel(Fonts.fontMainL, GameStrings.sale[GameStrings.currentIndex] + "!!!", 0.5f, 0.22f);
        caption.setColorHex(0x3A352FFF);

        // The # in the localized discount text is replaced with 50, and the label wraps at 80% of
        // the popup width.
        super.addWrappedLabel(Fonts.fontMainM, GameStrings.saleDiscount[GameStrings.currentIndex].replace("#", "50"), 0.5f, 0.29f, getWidth() * 0.8f).setColorHex(0x3A352FFF);

        // Bundle container
        Actor bundle = addRegionActor(GameTextures.gameSpriteVAlt, 0.7f, 0.5f, 0.54f);
        bundlePanel = bundle.addRegionActor(GameTextures.gameSpriteXAlt, 0.7f, 0.5f, 0.35f);
        bundle.addRegionActor(GameTextures.sheetSpritePAlt2, 0.45f, 0.5f, 0.35f);
        bundle.addLabel(Fonts.fontMainL, "x1500", 0.5f, 0.8f).setColorHex(0x3A352FFF);
        bundle.addRegionActor(GameTextures.sheetSpriteO, 0.2f, 0.78f, 0.8f);

        // Buy button
        addTextImage(GameTextures.gameSpriteE, GameStrings.buy[GameStrings.currentIndex] + " " + ShopCatalog.productName("coins_bag"), Fonts.fontMainM, 0x3A352FFF, 0.7f, 0.5f, 0.83f).setListener(new ClickListener() {
            @Override
            public void onClick() {
                ServiceLocator.getInstance().getStore().purchaseItem("coins_bag");
            }
        });
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        // Turning by -1 while the base panel turns by +1 makes the two layers spin in opposite
        // directions.
        bundlePanel.rotateBy(-1f);

        // This runs on every update, so the popup closes on the first update after checkBcbOffer
        // turns false, whatever changed it.
        if (!PlayerProgress.getInstance().checkBcbOffer()) {
            close();
        }
    }
}

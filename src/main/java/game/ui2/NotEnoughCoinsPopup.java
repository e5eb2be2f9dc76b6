/*
 * Builds a dialog that offers gold when a price is out of reach. It states the price, shows the
 * current gold, offers one fixed store product and links to the full store. The offer button has
 * no listener; onUpdate polls its tryPlayPulse() and sends the product id kept in its text to the
 * store. The "more" button instead uses a listener that pushes a StoreScreen overlay. The dialog
 * does not check gold itself.
 */
package game.ui2;

import app.assets.Fonts;
import app.assets.GameStrings;
import app.core.GameState;
import app.effects.EffectManager;
import app.gameservices.ServiceLocator;
import app.screens.StoreScreen;
import app.shop.ShopCatalog;
import app.textures.GameTextures;
import app.ui.GoldPanel;
import game.ui.bubble.Button;
import app.dialogs.BaseDialog;
import scene.graph.Actor;
import scene.graph.Character;

/**
 * Shown when gold is below the price passed in.
 */
public class NotEnoughCoinsPopup extends BaseDialog {

    private Button claimButton;

    public NotEnoughCoinsPopup(int price) {
        setRegion(GameTextures.gameSpriteG);

        // Fitted to 68% by 45% and centred at (0.5, 0.35); children are placed as fractions of
        // this box.
        fitToBox(0.68f, 0.45f);
        setCenterPosition(0.5f, 0.35f);
        setCloseButton(0.15f, 0.95f, 0.02f);

        addLabel(Fonts.fontMainM, GameStrings.notEnoughCoins[GameStrings.currentIndex], 0.5f, 0.17f).setColorHex(0x3A352FFF);
        // Every "%" is replaced by the price digits; a price of 250 inserts "250".
        addLabel(Fonts.fontMainM, GameStrings.youNeed[GameStrings.currentIndex].replace("%", "" + price), 0.5f, 0.25f).setColorHex(0x3A352FFF);

        GoldPanel goldPanel = new GoldPanel(this, 0.3f);
        goldPanel.setCenterPosition(0.5f, 0.45f);
        goldPanel.addCaption(0x3A352FFF);

        buildContent();
        addFlashEffect();
    }

    private void buildContent() {
        addLabel(Fonts.fontMainS, GameStrings.buyCoins[GameStrings.currentIndex], 0.5f, 0.59f).setColorHex(0x3A352FFF);

        Actor container = new Actor();
        addChild(container);
        container.setRegion(GameTextures.sheetSpriteX);
        container.setWidthKeepAspect(0.75f);
        container.setCenterPosition(0.5f, 0.7f);
        // The coin icon sits at the row's left edge, 12.5% across.
        container.addRegionActor(GameTextures.sheetSpriteO, 0.2f, 0.125f, 0.5f);

        // The amount and the button name come from the same product id, so they match.
        container.addLabel(Fonts.fontMainM, "x" + ShopCatalog.goldForProduct("gold_three_dollars"), 0.4f, 0.5f).setColorHex(0x3A352FFF);

        // The buy button sits 76% across the offer row.
        Button gold = container.addImage(GameTextures.gameSpriteQ, 0.4f, 0.76f, 0.5f);
        gold.addLabel(Fonts.fontMainM, ShopCatalog.productName("gold_three_dollars"), 0.5f, 0.5f).setColorHex(0x3A352FFF);
        // The product id is kept as the button text so onUpdate can pass it to purchaseItem.
        gold.setText("gold_three_dollars");

        // Kept so onUpdate can poll it; no listener is set on it.
        claimButton = gold;

        Button more = addImage(GameTextures.gameSpriteQ, 0.3f, 0.5f, 0.86f);
        more.addLabel(Fonts.fontMainS, GameStrings.more[GameStrings.currentIndex], 0.5f, 0.5f).setColorHex(0x3A352FFF);
        // Opens the store as an overlay on top of this notice.
        more.setListener(() -> openShop());
    }

    private void addFlashEffect() {
        Character rays = new Character(0);
        addChild(rays);
        rays.fitToBox(1f, 1.25f);
        // Centred at 1.3 of the width, so the rays extend past the right edge; they are flipped
        // horizontally.
        rays.setCenterX(1.3f);
        // y is derived from the screen height and this dialog's absolute y, so the dialog must be
        // positioned before this runs.
        rays.setY(GameState.screenHeight - getAbsoluteY() - rays.getHeight() * 1.25f);
        rays.setFlipped(true, false);
    }

    private static void openShop() {
        EffectManager.getInstance().addOverlay(new StoreScreen(0));
    }

    @Override
    protected void onUpdate() {
        // A grant is requested each time the button's pulse fires; it is guarded against the
        // button being absent.
        if (claimButton != null && claimButton.tryPlayPulse()) {
            ServiceLocator.getInstance().getStore().purchaseItem(claimButton.getText());
        }
    }
}

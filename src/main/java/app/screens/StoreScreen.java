/*
 * Builds a tabbed shop dialog with three tabs: tier 0 lists gold packs, tier 1 energy items and
 * tier 2 a bundle offer. Selecting a tab throws away the current content actor and builds a fresh
 * one for the new tier. Each tab button's updater watches the shared tier field and moves the
 * button between the overlay layer and the child layer when the selection changes. Header banners
 * for a coins-bag offer and a starter bundle are added only when player progress allows them.
 */
package app.screens;

import static app.assets.Fonts.fontMainL;
import static app.assets.Fonts.fontMainMB;
import static app.assets.GameStrings.alchemistBundle;
import static app.assets.GameStrings.currentIndex;
import static app.assets.GameStrings.restoreAllLives;
import static app.assets.GameStrings.restoreLivesHint;
import static app.textures.GameTextures.gameSpriteUAlt;
import static app.textures.GameTextures.sheetSpriteCAlt2;
import static app.textures.GameTextures.sheetSpriteEAlt2;
import static app.textures.GameTextures.sheetSpriteKAlt2;
import static app.textures.GameTextures.sheetSpriteLAlt2;
import static app.textures.GameTextures.sheetSpriteMAlt2;
import static app.textures.GameTextures.sheetSpriteNAlt2;
import static app.textures.GameTextures.sheetSpriteO;
import static app.textures.GameTextures.sheetSpriteOAlt2;
import static app.textures.GameTextures.sheetSpriteS;
import static app.textures.GameTextures.sheetSpriteT;
import static app.textures.GameTextures.sheetSpriteU;
import static app.textures.GameTextures.sheetSpriteV;

import scene.graph.Actor;

import app.task.Task;

import app.dialogs.BaseDialog;
import app.effects.EffectManager;
import app.gameservices.ServiceLocator;
import app.popups.MessagePopup;
import app.shop.ShopCatalog;
import game.progress.PlayerProgress;
import game.ui.CounterBadge;
import game.ui.avatar.CoinsBagButton;
import game.ui.bubble.Button;
import game.ui.shop.ShopItem;
import app.ui.screens.StarterBundleButton;

public class StoreScreen extends BaseDialog {

    /**
     * Holds every widget of the visible tab; it is replaced as a whole on each tab change, so tab
     * builders must add to it rather than to the dialog.
     */
    private Actor content;
    private Button tierOneButton;
    private Button tierTwoButton;
    private Button tierThreeButton;
    /**
     * Index of the selected tab, which the tab buttons' updaters read to decide their layering.
     */
    private int tier;

    /**
     * The tab buttons are created before selectTier, so the content added afterwards as a child is
     * layered relative to buttons that already exist.
     */
    public StoreScreen(int from) {

        tier = 0;
        setupBackground();

        addTierButtons();
        selectTier(from);
        addHeaderBanners();
    }

    /**
     * Both banners start centred at 0.5. When both are shown, the coins bag moves to 0.1 and the
     * starter button starts 1.5 avatar widths to the right of the avatar's left edge; for example,
     * with the avatar at x 0.02 and width 0.16, the starter button starts at 0.26.
     */
    private void addHeaderBanners() {
        CoinsBagButton avatar = null;
        if (PlayerProgress.getInstance().checkBcbOffer()) {
            avatar = new CoinsBagButton(this, 0.25f);
            avatar.setCenterPosition(0.5f, 1.1f);
        }
        if (!PlayerProgress.getInstance().hasStartBundle()) {
            var exit = new StarterBundleButton(this, 0.65f);
            exit.setCenterPosition(0.5f, 1.1f);
            if (avatar !=null){
                avatar.setCenterX(0.1f);
                exit.setX(avatar.getX() + avatar.getWidth() * 1.5f);
            }
        }
    }

    private void addBundleOffers() {
        content.addRegionActor(sheetSpriteOAlt2, 0.4f, 0.5f, 0.42f);
        content.addLabel(fontMainL, alchemistBundle[currentIndex], 0.5f, 0.25f).setColorHex(976564223);
        content.addRegionActor(sheetSpriteO, 0.15f, 0.45f, 0.62f).addLabel(fontMainMB, "x500", 1.5f, 0.6f);
        content.addRegionActor(sheetSpriteS, 0.15f, 0.2f, 0.62f).addLabel(fontMainMB, "x3", 1.3f, 0.6f);
        content.addRegionActor(sheetSpriteT, 0.15f, 0.76f, 0.62f).addLabel(fontMainMB, "x3", 1.3f, 0.6f);
        content.addRegionActor(sheetSpriteU, 0.15f, 0.35f, 0.72f).addLabel(fontMainMB, "x3", 1.3f, 0.6f);
        content.addRegionActor(sheetSpriteV, 0.15f, 0.62f, 0.72f).addLabel(fontMainMB, "x3", 1.3f, 0.6f);
        // The label uses the catalog name for the same "alchemist_bundle" id that
        // purchaseAlchemistBundle sends to the store service.
        var bundle = content.addImage(sheetSpriteEAlt2, 0.35f, 0.5f, 0.85f);

        bundle.addLabelAt(fontMainMB, ShopCatalog.productName("alchemist_bundle"), 0.5f);
        bundle.setListener(StoreScreen::purchaseAlchemistBundle);
    }


    /**
     * Three items are stacked at y 0.5, 0.67 and 0.84. Only the first gets a price, a buy action
     * and an updater; the other two get only an icon.
     */
    private void addEnergyItems() {
        CounterBadge reward = new CounterBadge(content, 0.25f, true);
        reward.setCenterPosition(0.5f, 0.25f);
        reward.addBadge(1f, 1.15f);
        for (int i = 0; i < 3; i++) {
            ShopItem energy = new ShopItem(content, 0.75f);
            energy.setCenterPosition(0.5f, 0.5f + i * 0.17f);
            if (i == 0)
                setupPurchaseItem(energy);
            if (i == 1)
                energy.setIcon("energy_day");
            if (i == 2)
                energy.setIcon("energy_three_days");
        }
    }

    /**
     * Five gold packs are placed at y 0.3 + i * 0.13, which gives 0.3, 0.43, 0.56, 0.69 and 0.82,
     * with the product id chosen by i.
     */
    private void addGoldItems() {
        for (int i = 0; i < 5; i++) {
            ShopItem gold = new ShopItem(content, 0.75f, i==0 ? "gold_one_dollar" : i == 1 ? "gold_three_dollars" :
                    i == 2 ? "gold_five_dollars" : i == 3 ? "gold_ten_dollars" : i == 4 ? "gold_twenty_dollars" : "");
            gold.setCenterPosition(0.5f, 0.3f + i * 0.13f);

        }
    }

    /**
     * The cost of 250 must match tryPay in onEnergyBuy. The subtitle shows "+" followed by the
     * maximum energy, for example "+5" when the maximum is 5.
     */
    private void setupPurchaseItem(ShopItem energy) {
        energy.setCost(250);
        energy.setTitle(restoreAllLives[currentIndex]);
        energy.setSubtitle("+" + PlayerProgress.getInstance().getMaxEnergy());
        energy.setOnBuy(StoreScreen::onEnergyBuy);
        energy.setUpdater(() -> updateBuyButton(energy));
    }

    private void addTierButtons() {
        // The three buttons sit at x 1.09 in steps of 0.13 (y 0.25, 0.38, 0.51), so they stick out
        // past the dialog's right edge.
        addOverlay(tierOneButton = new Button(sheetSpriteLAlt2));
        tierOneButton.setWidthKeepAspect(0.2f);
        tierOneButton.setCenterPosition(1.09f, 0.25f);
        tierOneButton.addRegionActor(sheetSpriteO, 0.65f, 0.5f, 0.5f);

        addOverlay(tierTwoButton = new Button(sheetSpriteLAlt2));
        tierTwoButton.setWidthKeepAspect(0.2f);
        tierTwoButton.setCenterPosition(1.09f, 0.38f);
        tierTwoButton.addRegionActor(sheetSpriteCAlt2, 0.65f, 0.5f, 0.5f);

        addOverlay(tierThreeButton = new Button(sheetSpriteLAlt2));
        tierThreeButton.setWidthKeepAspect(0.2f);
        tierThreeButton.setCenterPosition(1.09f, 0.51f);
        tierThreeButton.addRegionActor(sheetSpriteNAlt2, 0.65f, 0.5f, 0.5f);

        for (int i = 0; i < 3; i++){
            // The index is always equal to i; it is copied into a variable so the lambda and the
            // anonymous task can capture it.
            var index = i == 0 ? 0 : i == 1 ? 1 : i == 2 ? 2 : 0;
            var button = i == 0 ? tierOneButton : i == 1 ? tierTwoButton : i == 2 ? tierThreeButton : null;
            // The selected tab is drawn above the content, the others behind it
            button.setUpdater(new Task(){

                // Starting at -1, which is never a valid tier, forces the first run to apply the
                // layering.
                private int last = -1;

                @Override
                public void run() {
                    // The layers are rebuilt only when the tier changes, not on every update.
                    if (tier == last)
                        return;
                    last = tier;
                    if (tier == index) {
                        // The button is removed before being added again so it is never attached
                        // to two layers at once.
                        StoreScreen.this.removeActor(button);
                        addChild(button);
                        button.setRegion(sheetSpriteLAlt2);
                        button.setCenterX(1.09f);
                    }
                    else {
                        StoreScreen.this.removeActor(button);
                        addOverlay(button);
                        button.setRegion(sheetSpriteMAlt2);
                        // Unselected tabs get another region and shift 0.01 to the left.
                        button.setCenterX(1.08f);
                    }
                }

            });
            button.setListener(() -> StoreScreen.this.onTierClick(index));
        }
    }

    private void setupBackground() {
        setRegion(sheetSpriteKAlt2);
        fitToBox(0.68f, 0.8f);
        setCenterPosition(0.5f, 0.45f);

        addRegionActor(gameSpriteUAlt, 0.35f, 0.11f, 0.06f);


        setCloseButton(0.15f, 0.95f, 0.02f);
    }

    /**
     * Any index other than 0, 1 or 2 leaves the new content empty. The tier is set before the
     * builders run, so the tab updaters pick up the change on their next run.
     */
    private void selectTier(int index) {
        if (content != null)
            removeActor(content);
        addChild(content = new Actor());
        content.setSizeToWorld();
        tier = index;
        switch (tier) {
            case 0: {
                addGoldItems();
                return;
            }
            case 1: {
                addEnergyItems();
                return;
            }
            case 2: {
                addBundleOffers();
            }
        }

    }

    private static void purchaseAlchemistBundle() {
        ServiceLocator.getInstance().getStore().purchaseItem("alchemist_bundle");
    }

    /**
     * The purchase goes ahead only when the player has no energy and no infinite energy; otherwise
     * a hint is shown. Unlike the offer dialog, nothing closes after a successful refill.
     */
    private static void onEnergyBuy() {
        if (PlayerProgress.getInstance().hasEnergyOrInfinite()){
            EffectManager.getInstance().addOverlay(new MessagePopup(restoreLivesHint[currentIndex]));
        } else
            if (PlayerProgress.getInstance().tryPay(250)) {
                PlayerProgress.getInstance().refillEnergy();
        }

    }

    /**
     * The item is dimmed in exactly the case where buying would only show the hint.
     */
    private static void updateBuyButton(ShopItem item) {
        if (PlayerProgress.getInstance().hasEnergyOrInfinite())
            item.setDimmed(true);
        else
            item.setDimmed(false);
    }

    private void onTierClick(int index) {
        selectTier(index);
    }

    /**
     * Left empty, so this dialog adds no button checks of its own.
     */
    @Override
    protected void checkButtons() {

    }
}

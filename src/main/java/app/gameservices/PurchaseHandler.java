/*
 * Turns a completed purchase or restore into in-game rewards on the libGDX render thread.
 * grantPurchase first records the product with PlayerProgress, then matches the identifier. Energy
 * products start timed infinite play, and bundles and the coins bag add gold or rewards. Gold
 * packs add the catalog amount and show an item list popup. The other rewards finish through
 * refreshPurchaseUi, which posts a purchase sound and thank-you message for a later frame.
 */
package app.gameservices;

import app.assets.GameStrings;
import app.assets.Sounds;
import app.effects.EffectManager;
import app.popups.MessagePopup;
import app.shop.ShopCatalog;
import com.badlogic.gdx.Gdx;
import game.progress.PlayerProgress;
import game.ui2.ItemListPopup;

/**
 * Grants the reward for a purchased product ID.
 */
public abstract class PurchaseHandler {

    public static void grantPurchase(final String productId) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    // Recorded before the switch, so an identifier with no case below is still
                    // tracked even though no reward follows.
                    PlayerProgress.getInstance().trackAndDisable(productId);
                    int gold;
                    switch (productId) {
                        case "energy_day":
                            PlayerProgress.getInstance().startTimedInfinite(2);
                            refreshPurchaseUi();
                            break;
                        case "energy_three_days":
                            PlayerProgress.getInstance().startTimedInfinite(3);
                            refreshPurchaseUi();
                            break;
                        case "alchemist_bundle":
                            PlayerProgress.getInstance().addGold(500);
                            PlayerProgress.getInstance().addItem(0, 3);
                            PlayerProgress.getInstance().addItem(3, 3);
                            PlayerProgress.getInstance().addItem(2, 3);
                            PlayerProgress.getInstance().addItem(1, 3);
                            refreshPurchaseUi();
                            break;
                        case "gold_one_dollar": // $1
                        case "gold_three_dollars": // $3
                        case "gold_five_dollars": // $5
                        case "gold_ten_dollars": // $10
                        case "gold_twenty_dollars": { // $20
                            // A zero from the catalog grants nothing and shows no popup; these
                            // packs show the item list popup instead of the thank-you message.
                            gold = ShopCatalog.goldForProduct(productId);
                            if (gold != 0) {
                                PlayerProgress.getInstance().addGold(gold);
                                ItemListPopup stone = new ItemListPopup(gold);
                                stone.refreshLabels();
                                EffectManager.getInstance().addOverlay(stone);
                            }
                            break;
                        }
                        case "starter_bundle":
                            PlayerProgress.getInstance().grantBonusRewards();
                            refreshPurchaseUi();
                            break;

                        case "coins_bag":
                            // Coins bag: +1500 gold
                            PlayerProgress.getInstance().addGold(1500);
                            PlayerProgress.getInstance().markBcbOffer();
                            refreshPurchaseUi();
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private static void showRewardPopup() {
        // Posted again even when already on the render thread, so the sound and message appear on
        // a following frame, after the reward has been applied.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    Sounds.playSound(Sounds.soundBuy);
                    EffectManager.getInstance().addOverlay(new MessagePopup(GameStrings.purchaseThanks[GameStrings.currentIndex]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The single entry point that every non-gold reward uses to confirm the purchase to the
     * player.
     */
    static void refreshPurchaseUi() {
        showRewardPopup();
    }
}

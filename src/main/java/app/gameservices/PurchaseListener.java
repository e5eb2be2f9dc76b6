/*
 * Receives gdx-pay store callbacks and passes them to the game. Successful purchases and restores
 * become PurchaseHandler.grantPurchase calls, and failures and cancels become message popups on
 * the libGDX render thread. Install results set the storeReady flag that
 * PlayServicesManager.purchaseItem checks.
 */
package app.gameservices;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;
import app.assets.GameStrings;
import app.effects.EffectManager;
import app.popups.MessagePopup;

public class PurchaseListener implements PurchaseObserver {

    /**
     * False until handleInstall runs; an install error sets it back to false.
     */
    private boolean storeReady = false;
    /**
     * Static, so one debounce window is shared by every listener instance, including those created
     * by later initPurchases calls.
     */
    private static long lastPurchaseTime = 0;

    @Override
    public void handlePurchaseError(Throwable error) {
        // An error message containing "already", in any letter case, is taken as an item already
        // owned and answered with a restore, whose transactions then arrive through handleRestore
        // and are granted.
        if (error != null && error.getMessage() != null && error.getMessage().toLowerCase().contains("already")) {
            ServiceLocator.getInstance().getStore().restorePurchases();
        } else {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    EffectManager.getInstance().addOverlay(new MessagePopup(GameStrings.networkError[GameStrings.currentIndex]));
                }
            });
        }
    }

    @Override
    public void handlePurchase(final Transaction transaction) {
        // Callbacks less than 100 ms apart are dropped: after a grant at 1000 ms, one at 1050 ms
        // is ignored and one at 1100 ms goes through.
        if (System.currentTimeMillis() - lastPurchaseTime < 100) return;
        lastPurchaseTime = System.currentTimeMillis();
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // grantPurchase posts once more, so the reward applies a frame after this
                // runnable.
                PurchaseHandler.grantPurchase(transaction.getIdentifier());
            }
        });
    }

    @Override
    public void handleInstallError(Throwable error) {
        storeReady = false;
    }

    @Override
    public void handleInstall() {
        storeReady = true;
    }

    @Override
    public void handleRestore(final Transaction[] transactions) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // Grants every restored transaction in order; an empty array grants nothing and
                // shows no message.
                for (Transaction transaction : transactions) {
                    PurchaseHandler.grantPurchase(transaction.getIdentifier());
                }
            }
        });
    }

    @Override
    public void handlePurchaseCanceled() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                EffectManager.getInstance().addOverlay(new MessagePopup(GameStrings.purchaseCancelled[GameStrings.currentIndex]));
            }
        });
    }

    @Override
    public void handleRestoreError(Throwable error) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                EffectManager.getInstance().addOverlay(new MessagePopup(GameStrings.networkError[GameStrings.currentIndex]));
            }
        });
    }

    public boolean isStoreReady() {
        return storeReady;
    }
}

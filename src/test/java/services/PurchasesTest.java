/*
 * Opens the store overlay on a started game and checks what it shows and what buying does.
 * openStore must run first in each test: it sets the phone field that the taps and frame steps
 * use, and it puts the store on top, where Game.top searches. The purchase test taps the same buy
 * button twice, first with the billing manager unpaid and then after setPaid(true).
 */
package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.assets.GameStrings;
import app.effects.EffectManager;
import app.popups.MessagePopup;
import app.screens.StoreScreen;
import game.progress.PlayerProgress;
import game.ui.label.Label;
import game.ui.shop.ShopItem;
import phone.Phone;

/** The store's prices and purchases through the billing stand-in, on the phone (needs xvfb-run). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class PurchasesTest {
    private Phone phone;

    /**
     * Runs Game.reset both before and after every test, so each test starts and ends with a reset
     * game.
     */
    @Before
    @After
    public void reset() {
        Game.reset();
    }

    /** The menu's store button, on the gold tab. */
    private void openStore() throws Exception {
        phone = Game.start();
        // The frames run before any lookup, so the tests search the store only after these frames
        // have been stepped.
        EffectManager.getInstance().addOverlay(new StoreScreen(0));
        phone.frames(30);
    }

    private boolean shows(String text) throws Exception {
        // Matches only a Label whose text equals the argument exactly; a label with null text
        // never matches, since equals is called on the argument.
        return Game.find(Game.top(), Label.class, l -> text.equals(l.getText())) != null;
    }

    @Test
    public void pricesFallBackToTheBuiltInStrings() throws Exception {
        openStore();
        // Prices come from GameStrings in the current language, since the billing manager gives
        // Information.UNAVAILABLE for every product.
        assertTrue(shows(GameStrings.priceTierOne[GameStrings.currentIndex]));
        assertTrue(shows(GameStrings.priceTierSix[GameStrings.currentIndex]));
    }

    @Test
    public void anUnpaidPurchaseIsCancelledAndAPaidOneGrantsGoldAndEndsTheAds() throws Exception {
        openStore();
        PlayerProgress progress = PlayerProgress.getInstance();
        int gold = progress.getGold();
        // Takes the first ShopItem found and reads its buyButton field by name.
        Object buy = Game.get(Game.find(Game.top(), ShopItem.class, i -> true), "buyButton"); // gold_one_dollar
        Game.tap(phone, buy);
        phone.frames(5);
        // Unpaid, the manager calls handlePurchaseCanceled, so the test expects a message popup
        // with the cancelled text, unchanged gold and ads still on.
        assertTrue(Game.top() instanceof MessagePopup);
        assertTrue(shows(GameStrings.purchaseCancelled[GameStrings.currentIndex]));
        assertEquals(gold, progress.getGold());
        assertFalse(progress.isAdsDisabled());
        // The popup is hidden and frames run so it is gone before the same button is tapped again.
        Game.top().hide();
        phone.frames(30);
        // From here the manager hands the observer a Transaction for the item, which the test
        // expects to add gold and turn the ads off.
        PurchaseManagerGoogleBilling.setPaid(true);
        Game.tap(phone, buy);
        phone.frames(5);
        assertTrue(progress.getGold() > gold);
        assertTrue(progress.isAdsDisabled());
    }
}

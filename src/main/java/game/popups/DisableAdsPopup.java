/*
 * The constructor puts the disable-ads hint in the message and relabels the OK button with the
 * shop text, and onOk() closes this popup before adding a StoreScreen(0) overlay through
 * EffectManager.
 */
package game.popups;

import app.assets.Fonts;
import app.assets.GameStrings;
import app.effects.EffectManager;
import app.popups.MessagePopup;
import app.screens.StoreScreen;

/** Tells the player that any purchase turns the ads off; its button opens the store on gold. */
public class DisableAdsPopup extends MessagePopup {
    public DisableAdsPopup() {
        super(GameStrings.disableAdsHint[GameStrings.currentIndex]);
        okButton.addOrUpdateLabel(Fonts.fontMainM, GameStrings.shop[GameStrings.currentIndex],
                0.5f, 0.5f, 0x3A352FFF);
    }

    @Override
    protected void onOk() {
        closeScreen();
        EffectManager.getInstance().addOverlay(new StoreScreen(0));
    }
}

package game.popups;

import app.assets.GameStrings;
import app.popups.MessagePopup;

/** Tells the player that any purchase turns the ads off. */
public class DisableAdsPopup extends MessagePopup {
    public DisableAdsPopup() {
        super(GameStrings.disableAdsHint[GameStrings.currentIndex]);
    }
}

/*
 * Builds a centred dialog titled with the no-lives text that offers up to three ways to get energy
 * back. The endless-lives button opens the store on its energy tab. The priced button refills
 * energy for 250 when energy is zero and shows a hint popup otherwise. When an ad is ready at
 * construction, a third button requests a rewarded ad; its updater later sees the pending reward
 * flag, clears it, grants one energy and closes the dialog.
 */
package app.screens;

import static app.assets.Fonts.fontMainL;
import static app.assets.Fonts.fontMainM;
import static app.assets.GameStrings.currentIndex;
import static app.assets.GameStrings.endlessLives;
import static app.assets.GameStrings.noLives;
import static app.assets.GameStrings.restoreLiveTimer;
import static app.assets.GameStrings.restoreLivesHint;
import static app.textures.GameTextures.gameSpriteC;
import static app.textures.GameTextures.gameSpriteE;
import static app.textures.GameTextures.sheetSpriteCAlt;
import static app.textures.GameTextures.sheetSpriteCAlt2;
import static app.textures.GameTextures.sheetSpriteDAlt2;
import static app.textures.GameTextures.sheetSpriteEAlt2;
import static app.textures.GameTextures.sheetSpriteIAlt2;
import static app.textures.GameTextures.sheetSpriteO;

import app.dialogs.BaseDialog;
import app.effects.EffectManager;
import app.gameservices.ServiceLocator;
import app.popups.MessagePopup;
import game.progress.PlayerProgress;
import game.ui.CounterBadge;
import game.ui.common.EnergyTimer;

public class OfferScreen extends BaseDialog {

    public OfferScreen() {
        setRegion(gameSpriteC);
        setWidthKeepAspect(0.68f);
        setCenterPosition(0.5f, 0.5f);
        setCloseButton(0.15f, 0.97f, 0.02f);
        addTitle(noLives[currentIndex], fontMainM, 0.65f, 0.5f, 0f);

        new CounterBadge(this, 0.30f, true).setCenterPosition(0.5f, 0.22f);

        addLabel(fontMainL, restoreLiveTimer[currentIndex], 0.5f, 0.40f).setColorHex(976564223);

        // The timer is attached as a child of the region actor created below, so it is positioned
        // inside that panel rather than on the dialog.
        var border = new EnergyTimer(fontMainL);
        border.setColorHex(0xa2ffff);
        addRegionActor(sheetSpriteIAlt2, 0.35f, 0.5f, 0.52f).addChild(border);
        border.setClipOffset(0.5f,0.5f);
        var endless = addImage(gameSpriteE, 0.6f, 0.5f, 0.84f);
        endless.addLabel(fontMainM, endlessLives[currentIndex]).setColorHex(976564223);
        // Passing 1 to the store selects its energy tab, the second of the tabs indexed 0 to 2.
        endless.setListener(OfferScreen::openStore);
        var buy = addImage(sheetSpriteDAlt2, 0.4f, 0.5f, 0.68f);
        // The displayed price "250" has to match the amount charged by tryPay in onPurchaseClick.
        buy.addLabelPlaced(fontMainM, "250", 0.57f, 0.5f).setColorHex(976564223);
        buy.addSizedRegion(sheetSpriteO, 0.25f, 0.6f, 0.82f, 0.5f);

        buy.addSizedRegion(sheetSpriteCAlt2, 0.45f, 1f, 0.25f, 0.5f).addLabel(fontMainM, "5", 0.5f, 0.5f);
        buy.setListener(this::onPurchaseClick);
        // Ad readiness is checked only once, here, so an ad that becomes ready after the dialog
        // opens gets no button.
        if (ServiceLocator.getInstance().getRewards().isAdReady()) {
            // The buy button moves from the centre to 0.29 so that it and the ad button at 0.72
            // sit side by side.
            buy.setCenterX(0.29f);
            var ad = addImage(sheetSpriteEAlt2, 0.4f, 0.72f, 0.68f);
            // The "1" badge matches the single energy that onBonusCollect grants.
            ad.addSizedRegion(sheetSpriteCAlt2, 0.45f, 1f, 0.25f, 0.5f).addLabel(fontMainM, "1", 0.5f, 0.5f);
            ad.addSizedRegion(sheetSpriteCAlt, 0.25f, 0.7f, 0.66f, 0.5f);
            ad.setListener(OfferScreen::showAd);
            // The updater, not the click, delivers the reward, because the ad result arrives later
            // through the pending-reward flag.
            ad.setUpdater(this::onBonusCollect);
        }
    }

    private static void openStore() {
        EffectManager.getInstance().addOverlay(new StoreScreen(1));
    }

    /**
     * A purchase is attempted only at exactly zero energy; if tryPay fails, the dialog stays open
     * and no message is shown.
     */
    private void onPurchaseClick() {
        if (PlayerProgress.getInstance().getEnergy() == 0) {
            if (PlayerProgress.getInstance().tryPay( 250)){
                PlayerProgress.getInstance().refillEnergy();
                closeScreen();
            }
        }
        else {
            EffectManager.getInstance().addOverlay(new MessagePopup(restoreLivesHint[currentIndex]));
        }
    }

    private static void showAd() {
        ServiceLocator.getInstance().getRewards().requestRewardType2();
    }

    /**
     * The flag is cleared before energy is added, so one pending reward grants a single energy
     * even though the updater keeps running.
     */
    private void onBonusCollect() {
        if (ServiceLocator.getInstance().getRewards().isRewardPending()) {
            ServiceLocator.getInstance().getRewards().clearRewardPending();
            PlayerProgress.getInstance().addOneEnergy();
            closeScreen();
        }
    }

    @Override
    protected void checkButtons() {

    }

}

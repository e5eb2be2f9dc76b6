/*
 * Asks the player to rate the game with a title, a wrapped message and three stacked buttons. The
 * constructor adds the buttons first and then the title and message. checkButtons polls all three
 * buttons on each call.
 */
package app.screens;

import static app.assets.Fonts.fontMainM;
import static app.assets.GameStrings.close;
import static app.assets.GameStrings.currentIndex;
import static app.assets.GameStrings.notOffer;
import static app.assets.GameStrings.rate;
import static app.assets.GameStrings.rateRequestMessage;
import static app.textures.GameTextures.gameSpriteE;
import static app.textures.GameTextures.sheetSpriteDAlt;

import app.dialogs.BaseDialog;
import game.progress.PlayerProgress;
import game.ui.bubble.Button;

/**
 * Rate prompt. Rate calls rateGame, close only closes, and the third button calls markVoted. Every
 * choice closes the dialog.
 */
public class RateScreen extends BaseDialog {

    private Button collectButton;
    private Button okButton;
    private Button closeButton;

    public RateScreen() {
       super(0.68f);
       addButtons();
       addTitle(rate[currentIndex], fontMainM, 0.75f, 0.5f, 0f);
       addWrappedLabel(fontMainM, rateRequestMessage[currentIndex], 0.5f, 0.425f, getWidth() * 0.75f).setColorHex(976564223);
    }

    private void addButtons() {
        // All three buttons share the same numeric arguments except the last. Rate is at 0.66,
        // close at 0.83 and the notOffer button at 0.2, above the message.
        okButton = addTextWrapped(sheetSpriteDAlt, rate[currentIndex], fontMainM, 0.5f, 0.65f, 0.5f, 0.66f);
        closeButton = addTextWrapped(gameSpriteE, close[currentIndex], fontMainM, 0.5f, 0.65f, 0.5f, 0.83f);
        collectButton = addTextWrapped(gameSpriteE, notOffer[currentIndex], fontMainM, 0.5f, 0.65f, 0.5f, 0.2f);
    }

    @Override
    protected void checkButtons() {
        // All three buttons are created in the constructor, so no null checks are needed here.
        if (okButton.tryPlayPulse()) {
            // rateGame runs before closeScreen in the same call, so progress is updated before the
            // dialog goes away.
            PlayerProgress.getInstance().rateGame();
            closeScreen();
        }
        if (closeButton.tryPlayPulse())
            closeScreen();
        if (collectButton.tryPlayPulse()) {
            PlayerProgress.getInstance().markVoted();
            closeScreen();
        }
    }
}

/*
 * Builds an out-of-turns dialog over the level's goal strip, with a gold panel and up to three
 * buttons. onUpdate() handles one outcome per frame. A pending video reward revives the board,
 * adds 4 turns to the ResourcePool and closes. Otherwise the buttons are polled: buy spends 250
 * gold for 10 turns and closes, and exit closes with no change. The gold purchase logs
 * logContinue(true) and the video logs false.
 */
package game.screen;

import app.assets.Fonts;

import app.assets.GameStrings;

import app.assets.Sounds;

import app.effects.EffectManager;

import app.gameservices.ServiceLocator;

import app.levels.GameLevel;

import app.resource.ResourcePool;

import app.shop.RunState;

import app.textures.GameTextures;

import app.ui.GoldPanel;

import app.ui.hud.ItemStrip;

import dialog.BaseScreen;

import game.progress.PlayerProgress;

import game.ui.bubble.Button;

import game.ui.label.WrappedLabelActor;

import game.ui2.NotEnoughCoinsPopup;

import level.spec.LevelProgress;

import scene.graph.Actor;

/**
 * Out-of-turns dialog. The player can buy 10 turns for 250 gold, watch a video for 4, or leave.
 */
public class OutOfTurnsScreen extends BaseScreen {

    /**
     * Receives the added turns through addValue(): 10 for the purchase and 4 for the video.
     */
    private ResourcePool gameState;
    /**
     * Only the video path revives the board, and buying adds turns without calling reviveBoard().
     */
    private GameLevel board;
    private Button buyButton;
    /**
     * Null when no ad was ready at construction or after its one tap, hence the null check before
     * polling.
     */
    private Button videoButton;
    private Button exitButton;

    public OutOfTurnsScreen(LevelProgress level, ResourcePool state, GameLevel board) {
        gameState = state;
        this.board = board;
        setRegion(GameTextures.gameSpriteC);
        setWidthKeepAspect(0.68f);
        setCenterPosition(0.5f, 0.5f);
        setTitle(GameStrings.level[GameStrings.currentIndex] + " " + (RunState.getInstance().level + 1),
                Fonts.fontMainM, 0.5f, 0.5f, 0);
        WrappedLabelActor wDLabel = addWrappedLabel(Fonts.fontMainM,
                GameStrings.outOfTurns[GameStrings.currentIndex], 0.5f, 0.2f, getWidth() * 0.8f);
        wDLabel.setColorHex(0x3A352FFF);
        Actor scoreCard = addRegionActor(GameTextures.gameSpriteX, 0.7f, 0.5f, 0.375f);
        ItemStrip targetStrip = new ItemStrip(level, scoreCard, 1f, 1f);
        targetStrip.setFont(Fonts.fontMainM);
        targetStrip.setDirection(0);
        targetStrip.setDimFactor(0.1f);
        targetStrip.markFiltered();
        targetStrip.relayout();
        targetStrip.setCenterPosition(0.5f, 0.5f);
        buyButton = addImage(GameTextures.sheetSpriteDAlt, 0.65f, 0.5f, 0.57f);
        buyButton.addOrUpdateLabel(Fonts.fontMainMB,
                GameStrings.bonusTurns[GameStrings.currentIndex].replace("%", "10"), 0.35f, 0.5f, -1);
        buyButton.addLabel(Fonts.fontMainMB, "250", 0.7f, 0.5f)
                .setColorHex(0xFFCC00FF);
        buyButton.addRegionActor(GameTextures.sheetSpriteO, 0.15f, 0.85f, 0.5f);
        GoldPanel goldPanel = new GoldPanel(this, 0.4f);
        goldPanel.setCenterPosition(0.5f, 0.76f);
        goldPanel.setFont(Fonts.fontMainMB);
        // The video button exists only when rewards are available, and the gold panel moves down
        // to clear it.
        if (ServiceLocator.getInstance().getRewards().isAdReady()) {
            videoButton = addImage(GameTextures.gameSpriteE, 0.65f, 0.5f, 0.76f);
            videoButton.addOrUpdateLabel(Fonts.fontMainMB,
                    GameStrings.bonusTurnsAlt[GameStrings.currentIndex].replace("%", "4"), 0.4f, 0.5f, -1);
            videoButton.addRegionActor(GameTextures.sheetSpriteCAlt, 0.15f, 0.75f, 0.5f);
            // The panel starts at y 0.76, the video button's spot, and moves to 1.1 only when that
            // button is added.
            goldPanel.setCenterY(1.1f);
        }
        // Small exit button near the top-right corner at (0.97, 0.03).
        exitButton = addImage(GameTextures.sheetSpriteZ, 0.15f, 0.97f,0.03f);
    }

    /**
     * Applies the video reward: revives the board, claims it, adds 4 turns and logs the result as
     * not bought.
     */
    private void onRevived() {
        board.reviveBoard();
        // The reward is cleared before exit(), so isRewardPending() does not call onRevived() a
        // second time.
        ServiceLocator.getInstance().getRewards().clearRewardPending();
        gameState.addValue(4);
        ServiceLocator.getInstance().getEventLogger().logContinue(false,
                RunState.getInstance().kind, RunState.getInstance().level);
        exit();
    }

    @Override
    protected void onUpdate() {
        // A pending claim is handled first, and buttons are ignored on that frame.
        if (ServiceLocator.getInstance().getRewards().isRewardPending()) {
            onRevived();
        } else {
            if (videoButton != null && videoButton.tryPlayPulse()) {
                // The button is removed after one tap. The reward arrives later through
                // isRewardPending().
                ServiceLocator.getInstance().getRewards().requestRewardType1();
                removeActor(videoButton);
                videoButton = null;
            }
            if (buyButton.tryPlayPulse()) {
                // Gold is checked before spending. If it is short, a notice opens and this screen
                // stays.
                if (PlayerProgress.getInstance().getGold() >= 250) {
                    Sounds.playSound(Sounds.soundBuy);
                    PlayerProgress.getInstance().spendGold(250);
                    gameState.addValue(10);
                    ServiceLocator.getInstance().getEventLogger().logContinue(true,
                            RunState.getInstance().kind, RunState.getInstance().level);
                    exit();
                } else {
                    EffectManager.getInstance().addOverlay(new NotEnoughCoinsPopup(250));
                }
            }
            // Closes without any revive.
            if (exitButton.tryPlayPulse()) {
                // Nothing is logged on this path, unlike the buy and video paths.
                exit();
            }
        }
    }

}

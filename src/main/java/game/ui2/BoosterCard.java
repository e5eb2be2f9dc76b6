/*
 * Builds a pack dialog from a level number: art and name from BoosterCatalog, a GoldPanel, an
 * empty count label, and a cost button only when isBooster(level) holds. The cost button has no
 * listener, so a purchase happens only when onUpdate polls its tryPlayPulse(). onUpdate also
 * rewrites the owned count on each call. A VideoRewardButton is added below the dialog when an ad
 * reward is ready at construction.
 */
package game.ui2;

import app.assets.Fonts;
import app.assets.GameStrings;
import app.effects.EffectManager;
import app.gameservices.ServiceLocator;
import app.textures.GameTextures;
import app.ui.GoldPanel;
import app.ui.screens.VideoRewardButton;
import app.dialogs.BaseDialog;
import game.ui.label.Label;
import game.progress.PlayerProgress;
import game.ui.bubble.Button;
import packs.BoosterCatalog;

/**
 * Tile for one pack. It shows the pack art, name and owned count, a badge, and a cost button that
 * exists only for unlocked packs.
 */
public class BoosterCard extends BaseDialog {

    private int level;
    private Label countLabel;

    private Button costButton;

    public BoosterCard(int level) {
        this.level = level;
        setRegion(GameTextures.gameSpriteC);
        // The width is set before any child is placed, since later positions and wrap widths are
        // fractions of it.
        setWidthKeepAspect(0.68f);

        setCenterPosition(0.5f, 0.45f);
        addTitle(GameStrings.bonus[GameStrings.currentIndex], Fonts.fontMainM, 0.65f, 0.5f, 0f);
        setCloseButton(0.15f, 0.95f, 0.02f);

        addRegionActor(GameTextures.gameSpriteD, 0.4f, 0.5f, 0.28f);
        // The pack icon is drawn over a slightly larger backing region at the same centre.
        addRegionActor(BoosterCatalog.boosterIcon(level), 0.35f, 0.5f, 0.28f);

        // The name wraps at 85% of the dialog width.
        addWrappedLabel(Fonts.fontMainS, BoosterCatalog.boosterName(level), 0.5f, 0.54f, getWidth() * 0.85f).setColorHex(0x3A352FFF);

        addCostButton();
        addBadge();

        //labels
        countLabel = new Label(Fonts.fontMainMB, "");
        addChild(countLabel);

        // Checked once at construction; a reward that becomes ready later does not add the panel.
        if (ServiceLocator.getInstance().getRewards().isAdReady()) {
            new VideoRewardButton(this, 0.5f).setCenterPosition(0.5f, 1.1f);
        }
    }

    /**
     * When the pack is not unlocked, costButton stays null.
     */
    private void addCostButton() {
        if (BoosterCatalog.isBooster(level)) {
            costButton = new Button(GameTextures.gameSpriteE);
            addChild(costButton);
            costButton.setWidthKeepAspect(0.6f);
            costButton.setCenterPosition(0.5f, 0.7f - 0);
            // The button's own label holds the buy word at 0.3; the price in gold colour and a
            // coin icon sit to its right at 0.67 and 0.86.
            costButton.addOrUpdateLabel(Fonts.fontMainM, GameStrings.buy[GameStrings.currentIndex], 0.3f, 0.5f, 0x3A352FFF);

            costButton.addLabel(Fonts.fontMainMB, "" + BoosterCatalog.boosterCost(level), 0.67f, 0.5f).setColorHex(0xFFCC00FF);
            costButton.addRegionActor(GameTextures.sheetSpriteO, 0.2f, 0.86f, 0.5f);
        }
    }

    private void addBadge() {
        new GoldPanel(this, 0.35f).setCenterPosition(0.5f, 0.85f);
    }

    @Override
    protected void onUpdate() {
        // Having exactly the pack cost in gold is enough to buy. With less, a NotEnoughCoinsPopup opens
        // showing the full cost.
        if (costButton != null && costButton.tryPlayPulse()) {
            if (PlayerProgress.getInstance().getGold() >= BoosterCatalog.boosterCost(level)) {
                PlayerProgress.getInstance().buyBooster(level);
            }
            else {
                EffectManager.getInstance().addOverlay(new NotEnoughCoinsPopup(BoosterCatalog.boosterCost(level)));
            }
        }

        // Refreshed every frame, so the count follows purchases without a rebuild.
        countLabel.setText("x" + PlayerProgress.getInstance().getItemCount(level));

        // Re-centred after setText so the label stays anchored at (0.7, 0.4) as its text changes.
        countLabel.setCenterPosition(0.7f, 0.4f);
    }
}

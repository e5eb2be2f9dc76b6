/*
 * Builds the in-level HUD once and refreshes it every frame from shared state. The score comes
 * from the board and the turns from the resource pool of type 1. Booster counts come from
 * PlayerProgress and the current booster choice from LevelContext's Bonus. Pause and booster
 * presses are read only while no overlay is open. At most one BoosterPanel exists, held in slot
 * until the Bonus selection goes negative.
 */
package scoreboard;

import app.assets.Fonts;
import app.assets.GameStrings;
import app.core.GameState;
import app.effects.EffectManager;
import app.levels.GameLevel;
import app.resource.ResourcePoolRegistry;
import app.textures.GameTextures;
import bonus.Bonus;
import context.LevelContext;
import game.level.Targets;
import game.progress.PlayerProgress;
import game.ui.slot.BoosterPanel;
import game.ui2.BoosterCard;
import packs.BoosterCatalog;
import app.ui.hud.ItemStrip;
import app.ui.hud.ProgressBar;
import game.ui.bubble.Button;
import game.ui.label.Label;
import level.spec.LevelProgress;
import scene.graph.Actor;

/**
 * The level's HUD: on the top plate the score bar with its three star marks and the turns left;
 * on the bottom plate the goals, the booster buttons with their counts and the pause button (the
 * same pause menu as the Back key). A booster button opens its confirm panel, or the shop card
 * when none is left.
 */
public class LevelHud extends Actor {
    private final GameLevel board;
    private final ResourcePoolRegistry tracker;
    private final ProgressBar scoreBar;
    private final Label turns;
    private final Actor top;
    private final Button pause;
    /**
     * Starts at -1, which differs from the 0 used when no pool exists, so the first act always
     * writes the label.
     */
    private int shownTurns = -1;
    private final Button[] boosters = new Button[4];
    private final Label[] counts = new Label[4];
    /**
     * Non-null while a booster panel is open; booster presses are ignored until it is cleared.
     */
    private BoosterPanel slot;

    public LevelHud(GameLevel board, LevelProgress goals, ResourcePoolRegistry tracker) {
        this.board = board;
        this.tracker = tracker;
        setSizeToWorld();
        top = addRegionActor(GameTextures.sheetSpriteB, 1.0f, 0.5f, 0.0f);
        // The top plate is pinned to y 0 and the bottom plate to the screen height minus its own
        // height, so they sit at opposite edges whatever their size.
        top.setY(0.0f);
        Actor bottom = addRegionActor(GameTextures.sheetSpriteC, 1.0f, 0.5f, 0.0f);
        bottom.setY(GameState.screenHeight - bottom.getHeight());
        scoreBar = new ProgressBar(top, 0.6f);
        scoreBar.setCenterPosition(0.5f, 0.35f);
        turns = top.addLabel(Fonts.fontMainM, "", 0.5f, 0.75f);
        ItemStrip strip = new ItemStrip(goals, bottom, 0.7f, 0.5f);
        strip.setCenterPosition(0.45f, 0.3f);
        for (int i = 0; i < 4; i++) {
            boosters[i] = bottom.addImage(BoosterCatalog.boosterIcon(i), 0.13f, 0.12f + i * 0.18f, 0.72f);
            counts[i] = boosters[i].addLabel(Fonts.fontMainS, "", 0.85f, 0.85f);
        }
        Targets.setTargets(boosters[Bonus.HAMMER], boosters[Bonus.SWAP]);
        pause = bottom.addImage(GameTextures.gameSpriteH, 0.14f, 0.9f, 0.5f);
        pause.addIcon(GameTextures.gameSpriteJ, 0.5f);
    }

    public void setGoals(int star1, int star2, int star3) {
        scoreBar.setThresholds(star1, star2, star3);
    }

    @Override
    public void act() {
        super.act();
        scoreBar.setCount(board.getScore());
        // A missing turns pool shows as 0 turns left.
        int left = tracker.findPoolByType(1) == null ? 0 : tracker.findPoolByType(1).getValue();
        // The text is rebuilt only when the count changes. It is then re-centred, since the new
        // text can be a different width.
        if (left != shownTurns) {
            shownTurns = left;
            turns.setText(GameStrings.turnsLeft[GameStrings.currentIndex].replace("%", "" + left));
            turns.setCenterX(0.5f);
        }
        // The overlay check comes first, so the pause press is read only when nothing is already
        // showing.
        if (EffectManager.getInstance().hasNoOverlays() && pause.tryPlayPulse()) {
            EffectManager.getInstance().toggleOverlay(true);
        }
        updateBoosters();
    }

    private void updateBoosters() {
        Bonus bonus = LevelContext.getInstance().bonus;
        for (int i = 0; i < 4; i++) {
            // Counts are refreshed every frame, so counts changed elsewhere appear on the next
            // frame.
            counts[i].setText("" + PlayerProgress.getInstance().getItemCount(i));
            // Short-circuit order matters: tryPlayPulse is called only when no panel and no
            // overlay is open.
            if (slot != null || !EffectManager.getInstance().hasNoOverlays() || !boosters[i].tryPlayPulse()) continue;
            // bonus.select gets the slot and the held count. When it accepts, the panel is kept in
            // slot, so presses on other boosters are skipped.
            if (bonus.select(i, PlayerProgress.getInstance().getItemCount(i))) {
                addChild(slot = new BoosterPanel(i));
            } else {
                EffectManager.getInstance().addOverlay(new BoosterCard(i));
            }
        }
        if (slot == null) return;
        // The panel's primary action cancels the selection. The panel itself is removed below,
        // once bonus.selected reads negative.
        if (slot.isPrimaryReady()) bonus.cancel();
        // The board shuffles straight from here while shuffle is the selection and the panel
        // reports ready.
        if (bonus.selected == Bonus.SHUFFLE && slot.isReady()) board.shuffleBooster();
        // Played or cancelled: the panel closes.
        if (bonus.selected < 0) {
            removeActor(slot);
            slot = null;
        }
    }
}

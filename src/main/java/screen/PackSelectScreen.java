/*
 * Pack selection screen that shows one pack at a time. Five PackPanel entries are built once and
 * kept detached, and only the selected one is attached to the item layer. The starting pack comes
 * from PlayerProgress. Prev and next buttons are read each frame to step the index. Every step
 * re-runs layoutItems, which swaps the shown panel and refreshes which arrow is paused.
 */
package screen;

import app.actors.GridActor;
import app.effects.EffectManager;
import app.scene.BaseScene;
import app.textures.GameTextures;
import app.textures.TextureSheets;
import app.ui.ButtonPanel;
import app.ui.MenuPanel;
import app.ui.screens.PackPanel;
import game.progress.PlayerProgress;
import game.ui.bubble.Button;
import scene.graph.Actor;

import java.util.ArrayList;

public class PackSelectScreen extends BaseScene {
    private Button prevButton;
    private Button nextButton;
    /**
     * Kept so act can run it alone while an overlay is open.
     */
    private Actor background;

    private Actor itemLayer;
    /**
     * All five panels, indexed by pack number, since createItems builds panel i for pack i.
     */
    private ArrayList items = new ArrayList();
    /**
     * act only steps within 0 to items.size() - 1. The start value is whatever initSelectedIndex
     * chooses.
     */
    private int selectedIndex = 0;

    /**
     * Order matters here. The item layer must exist before createNavButtons builds the buttons
     * into it, and initSelectedIndex must run before layoutItems reads the index.
     */
    public PackSelectScreen() {
        createBackground();
        createItemLayer();
        addEffect();
        addOverlay();
        createNavButtons();

        initSelectedIndex();

        layoutItems();
    }

    /**
     * Detaches every button, then attaches only the one at selectedIndex. Slot stays 0, so that
     * button is centred at x 0.5. An index at or past the list size leaves the layer empty.
     */
    private void layoutItems() {
        int slot = 0;

        for (int i = 0; i < items.size(); i++) {
            Actor a = (Actor) items.get(i);
            itemLayer.removeActor(a);
        }

        // The window is one panel wide. With a wider bound, slot * 0.3 would place each further
        // panel 0.3 of the width right of the one before.
        for (int i = selectedIndex; i < selectedIndex + 1; i++) {
            if (i >= items.size()) break;

            PackPanel a = (PackPanel) items.get(i);
            itemLayer.addChild(a);
            a.setCenterPosition(0.5f + (slot * 0.3f), 0.48f);
            slot++;
        }

        // The arrows' paused states are refreshed after every relayout, so they always follow the
        // index.
        updateNavButtons();
    }

    private void createItemLayer() {
        itemLayer = new Actor();
        addChild(itemLayer);
        itemLayer.setSizeToWorld();
    }

    private void createBackground() {
        background = new GridActor(TextureSheets.levelSelectBackgroundTexture);
        addChild(background);

        addRegionActor(GameTextures.sheetSpriteOAlt, 1f, 0.5f, 0.3f);
    }

    private void createNavButtons() {
        // Built here, after createItemLayer, because each PackPanel is constructed on itemLayer.
        createItems();

        nextButton = new Button(GameTextures.sheetSpriteQ);
        addChild(nextButton);
        nextButton.setWidthKeepAspect(0.13f);
        nextButton.setCenterPosition(0.9f, 0.5f);

        prevButton = new Button(GameTextures.sheetSpriteP);
        addChild(prevButton);
        prevButton.setWidthKeepAspect(0.13f);
        prevButton.setCenterPosition(0.1f, 0.5f);

        // Runs while selectedIndex is still 0; layoutItems repeats it once the real index is
        // known.
        updateNavButtons();
    }

    private void addEffect() {
        ButtonPanel panel = new ButtonPanel(this, 0);
        panel.setLevel(1);
    }

    private void addOverlay() {
        MenuPanel panel = new MenuPanel(this);
        panel.buildMenu();
    }

    /**
     * Pauses prev on the first item and next on the last one. With five items, next pauses at
     * index 4.
     */
    private void updateNavButtons() {
        // In the constructor order both buttons exist before any call that reaches this.
        if (prevButton != null)
            prevButton.setPaused(selectedIndex == 0, true);

        if (nextButton != null)
            nextButton.setPaused(selectedIndex == items.size() - 1, true);
    }

    /**
     * Each button is detached right after creation, so only layoutItems decides which one is on
     * the layer.
     */
    private void createItems() {
        for (int i = 0; i < 5; i++) {
            PackPanel n = new PackPanel(itemLayer, i, 0.74f, 0.6f);
            itemLayer.removeActor(n);

            items.add(n);

        }
    }

    /**
     * If every pack from 0 to 4 counts as finished, the stored last pack is kept.
     */
    private void initSelectedIndex() {
        // The stored value is used as is, with no range check.
        selectedIndex = PlayerProgress.getInstance().getLastLevelPack();

        // if the last pack is finished, start at the first pack that is not
        if (PlayerProgress.getInstance().isLastLevelInPack(selectedIndex)) {
            // Example: with packs 0 and 1 finished and stored last pack 1, the scan picks 2.
            int firstNotCompleted = -1;
            for (int i = 0; i < 5; ++i) {
                if (!PlayerProgress.getInstance().isLastLevelInPack(i)) {
                    firstNotCompleted = i;
                    break;
                }
            }

            if (firstNotCompleted != -1) {
                selectedIndex = firstNotCompleted;
            }
        }
    }

    @Override
    public void act() {
        // While any overlay is open, only the background animates and neither button is polled.
        if (!EffectManager.getInstance().hasNoOverlays()) {
            background.act();
            return;
        }

        super.act();

        // Both buttons are checked in one call, so a next and a prev in the same frame leave the
        // index where it was.
        if (nextButton != null && nextButton.tryPlayPulse() && selectedIndex < items.size() - 1) {
            selectedIndex++;
            // layoutItems runs right after each step, so the new panel and the arrow states appear
            // within the same frame.
            layoutItems();
        }

        if (prevButton != null && prevButton.tryPlayPulse() && selectedIndex > 0) {
            selectedIndex--;
            layoutItems();
        }
    }
}

/*
 * Shows the levels of the pack held in RunState.kind as 4-by-4 pages of LevelNode cells, opening
 * on the page that holds the level after the last completed one. The constructor records the pack,
 * builds the panels and the prev and next buttons, sizes the grid from them, then adds
 * pack-specific menu buttons and may launch a mode or show a hint banner. Each act, unless a
 * banner is up, pages with the buttons, opens a level card or a locked message for tapped cells,
 * and may open a rate prompt. Paging past the last page can switch to another pack or scene.
 */
package screen;

import app.actors.GridActor;
import popups.StoryPopup;
import app.assets.GameStrings;
import app.assets.Sounds;
import app.config.FeatureFlags;
import app.effects.EffectManager;
import app.gameservices.ServiceLocator;
import game.ui.listener.ClickListener;
import app.modes.ModeLauncher;
import app.popups.MessagePopup;
import app.screens.RateScreen;
import app.scene.BaseScene;
import app.scene.SceneManager;
import app.shop.RunState;
import app.textures.GameTextures;
import app.textures.TextureSheets;
import app.ui.ButtonPanel;
import app.ui.MenuPanel;
import app.ui.hints.HintContent;
import app.ui.hints.HintPopup;
import app.ui.screens.LevelNode;
import level.loader.LevelLoader;
import game.progress.PlayerProgress;
import game.screen.LevelCard;
import game.ui.bubble.Button;
import scene.graph.Actor;

import java.util.ArrayList;

public class StageSelectScreen extends BaseScene {
    /**
     * Static, so once set it stays set for every later instance of this screen, and the rate
     * overlay opens at most once while the class stays loaded.
     */
    private static boolean rateShown = false;

    private GridActor background;
    private MenuPanel menuPanel;
    private ButtonPanel buttonPanel;
    private Button prevButton;
    private Button nextButton;

    private Actor gridLayer;
    /**
     * Raw list of the LevelNode cells on the current page; showPage empties it and refills it, and
     * updateCells scans it for taps.
     */
    private ArrayList cells = new ArrayList();

    /**
     * Set only when the hint banner is shown, and it then stops checkPrompt from opening the rate
     * overlay on this screen.
     */
    private boolean promptShown = false;

    private int pageIndex = 0;
    /**
     * Set in createGrid to the number of 16-level pages; it is 0 when the pack has no levels.
     */
    private int pageCount = 0;

    public StageSelectScreen() {

        // Records this pack as the last one opened, which PackSelectScreen reads to choose its
        // starting item.
        PlayerProgress.getInstance().setLastLevelPack(RunState.getInstance().kind);

        Sounds.playMusic(Sounds.musicMenu);

        // createHelpers and createNavButtons must run before createGrid, which sizes the grid from
        // the heights of the menu panel, button panel and prev button.
        createBackground();
        createHelpers();
        createNavButtons();
        createGrid();

        openByProgress();
    }

    private void refreshBack() {
        menuPanel.buildMenu();
    }

    private void createBackground() {
        background = new GridActor(TextureSheets.levelSelectBackgroundTexture);
        addChild(background);
    }

    private void showFirstPrompt() {
        // The added button asks the scene manager for state 200 when clicked.
        menuPanel.addButton(GameTextures.gameSpriteKAlt, new ClickListener() {
            @Override
            public void onClick() {
                SceneManager.getInstance().setState(200);
            }
        });

        // The hint is attached to the button just added, found through getLastButton, so the
        // addButton call must come first.
        if (!FeatureFlags.isEnabled(12, true)) {
            HintPopup hintPopup = new HintPopup();
            HintContent hintContent = new HintContent(menuPanel.getLastButton());
            hintContent.setText(GameStrings.searchProgressHint[GameStrings.currentIndex], 0.45f);
            hintPopup.addHint(hintContent);
            // While this banner is set, act returns right after super.act, which pauses paging,
            // cell taps and the rate prompt.
            EffectManager.getInstance().setBanner(hintPopup);
            promptShown = true;
        }

    }

    private void createNavButtons() {
        nextButton = new Button(GameTextures.sheetSpriteQ);
        addChild(nextButton);
        nextButton.fitToBox(0.12f, 0.07f);
        nextButton.setCenterPosition(0.6f, 0.83f);

        prevButton = new Button(GameTextures.sheetSpriteP);
        addChild(prevButton);
        prevButton.fitToBox(0.12f, 0.07f);
        prevButton.setCenterPosition(0.4f, 0.83f);
    }

    private void openByProgress() {
        // Kinds 1 to 4 each add a story button and launch their mode; any other kind except 0 only
        // rebuilds the menu panel.
        switch (RunState.getInstance().kind) {
            case 0:
                showFirstPrompt();
                break;

            case 1:
                openMode(1);
                break;

            case 2:
                openMode(2);
                break;

            case 3:
                openMode(3);
                break;

            case 4:
                openMode(4);
                break;

            default:
                refreshBack();
                break;
        }
    }

    private void openMode(final int mode) {
        menuPanel.addButton(GameTextures.gameSpriteRAlt, new ClickListener() {
            @Override
            public void onClick() {
                EffectManager.getInstance().addOverlay(new StoryPopup(mode));
            }
        });

        // A failing launch is printed and swallowed, so the screen still finishes building and
        // keeps the story button.
        try {
            ModeLauncher.forMode(mode).launch();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final int ROWS = 4;
    private static final int COLS = 4;
    /**
     * getPageCount divides by a literal 16, so it matches PER_PAGE only while ROWS and COLS stay
     * at 4.
     */
    private static final int PER_PAGE = ROWS * COLS;

    private void createGrid() {
        gridLayer = new Actor();
        addChild(gridLayer);

        // With height 1, menu panel 0.1, button panel 0.1 and prev button 0.07, the grid gets 1 -
        // (0.1 + 0.1 + 0.077) = 0.723.
        gridLayer.setSize(
                getWidth(),
                getHeight() - (menuPanel.getHeight() + buttonPanel.getHeight() + prevButton.getHeight() * 1.1f)
        );
        gridLayer.setY(menuPanel.getHeight() + getHeight() * .01f);

        // узнаём общее число страниц
        int total = LevelLoader.getLevelCount(RunState.getInstance().kind);
        // For example, 20 levels give ceil(20 / 16) = 2 pages, and 32 levels give exactly 2.
        pageCount = (int) Math.ceil(total / (float) PER_PAGE);

        // getPageCount may point past the last page, for example once every level is completed;
        // showPage then clamps to the last page.
        showPage(getPageCount());
    }


    private void createHelpers() {
        menuPanel = new MenuPanel(this);
        buttonPanel = new ButtonPanel(this, 1);
        buttonPanel.setLevel(4);
    }

    private void onNextPage() {
        // On the last page this does not change the page; it only changes the scene when the
        // player has reached the pack's last level, and otherwise does nothing.
        if (pageIndex < pageCount - 1) {
            showPage(pageIndex + 1);
        } else {
            if (PlayerProgress.getInstance().isLastLevelInPack(RunState.getInstance().kind)) {
                int nextPack = LevelLoader.findNextLocked(RunState.getInstance().kind);
                // A result of -1 means no pack was found, and the scene manager is then asked for
                // state 4 instead of state 3 with a new kind.
                if (nextPack != -1) {
                    RunState.getInstance().setKind(nextPack);
                    SceneManager.getInstance().setState(3);
                } else {
                    SceneManager.getInstance().setState(4);
                }
            }
        }
    }

    /**
     * With pageCount 0 the clamp leaves pageIndex at 0, and no cell is added.
     */
    private void showPage(int page) {
        // Clamps the request into 0 to pageCount - 1, so both out-of-range paging and the value
        // from getPageCount are safe to pass.
        if (page >= pageCount) page = pageCount - 1;
        if (page < 0) page = 0;
        pageIndex = page;

        for (int i = 0; i < cells.size(); i++) {
            LevelNode cell = (LevelNode) cells.get(i);
            gridLayer.removeActor(cell);
        }
        cells.clear();

        // For page 1 of a 20-level pack, i runs from 16 to 19, which gives local indexes 0 to 3 in
        // row 0, columns 0 to 3, and the loop stops at 20.
        int startIndex = pageIndex * PER_PAGE;
        int endIndex = ((pageIndex + 1) * PER_PAGE);
        for (int i = startIndex; i < endIndex; i++) {
            if (i >= LevelLoader.getLevelCount(RunState.getInstance().kind)) break;

            int index = i % PER_PAGE;

            int col = index % COLS;
            int row = index / COLS;

            LevelNode cell = createCell(0.2f, .22f, RunState.getInstance().kind, i);

            final float padX = cell.getWidth() * 0.15f;
            final float padY = cell.getHeight() * 0.2f;

            // The totals always span a full 4-by-4 block, so a partial page keeps the same cell
            // spots that a full page would use.
            float totalWidth = cell.getWidth() * COLS + padX * (COLS - 1);
            float totalHeight = cell.getHeight() * ROWS + padY * (ROWS - 1);

            // The steps of 1.15 and 1.2 equal cell size plus padX or padY, which centers the block
            // inside gridLayer.
            cell.setPosition(
                    (gridLayer.getWidth() - totalWidth) / 2f + cell.getWidth() * 1.15f * col,
                    (gridLayer.getHeight() - totalHeight) / 2f + cell.getHeight() * 1.2f * row
            );

            cells.add(cell);
            gridLayer.addChild(cell);
        }
    }

    private void updateCells() {
        for (int i = 0; i < cells.size(); i++) {
            LevelNode cell = (LevelNode) cells.get(i);
            if (cell.isTapped()) {
                enterCell(cell);
            }
        }
    }

    private void checkPrompt() {
        if (promptShown) return;

        if (!ServiceLocator.getInstance().getStore().isSigningIn() && !rateShown && !ServiceLocator.getInstance().getStore().isSignedIn()) {
            rateShown = true;
            EffectManager.getInstance().addOverlay(new RateScreen());
        }
    }

    // page that holds the level after the last completed one
    private int getPageCount() {
        // With last completed level 20, (20 + 1) / 16 = 1, the page for levels 16 to 31, which
        // holds the next level, 21.
        return (PlayerProgress.getInstance().getLastCompletedLevel(RunState.getInstance().kind) + 1) / 16;
    }

    private LevelNode createCell(float x, float y, int pack, int level) {
        // With last completed level 4, levels up to 5 are open and level 6 onward is locked.
        boolean locked = level > PlayerProgress.getInstance().getLastCompletedLevel(pack) + 1;

        int stars = PlayerProgress.getInstance().getLevelStars(pack, level);

        LevelNode n = new LevelNode(gridLayer, x, y, pack, level, stars, locked);
        return n;
    }

    protected void enterCell(LevelNode node) {
        if (!node.isLocked()) {
            EffectManager.getInstance().addOverlay(new LevelCard(node.getLevelIndex(), node.getLevelNumber()));
        } else {
            EffectManager.getInstance().addOverlay(new MessagePopup(GameStrings.completePreviousHint[GameStrings.currentIndex]));
        }
    }

    @Override
    public void act() {
        super.act();

        if (EffectManager.getInstance().hasBanner()) {
            return;
        }

        // tryPlayPulse is still called on page 0; only the page change waits for pageIndex > 0.
        if (prevButton != null && prevButton.tryPlayPulse() && pageIndex > 0) {
            showPage(pageIndex - 1);
        }
        if (nextButton != null && nextButton.tryPlayPulse()) {
            onNextPage();
        }

        updateCells();
        // Runs on every unblocked act, but rateShown lets it open the overlay once at most.
        checkPrompt();
    }
}

/*
 * Shows the current level's goals. The constructor loads LevelData for RunState's kind and level,
 * or uses the custom level when enabled, lays out an ItemStrip and adds the score goal. onUpdate()
 * closes the screen on any touch, or when the screen sits below 35% of the screen height.
 */
package game.screen;

import app.assets.Fonts;

import app.assets.GameStrings;

import app.core.GameState;

import app.core.TouchState;

import app.game.GameApp;

import app.shop.RunState;

import app.textures.GameTextures;

import app.ui.hud.ItemStrip;

import dialog.BaseScreen;

import game.ui.label.Label;

import leveldata.LevelData;

import level.loader.LevelLoader;

public class ObjectiveScreen extends BaseScreen {

    private int levelNumber;
    /**
     * Starts at zero and is never reassigned here, so translate() does not move the screen.
     */
    private float scrollSpeed = GameState.screenWidth * 0.0F;
    private ItemStrip targetStrip;
    private int levelIndex;

    public ObjectiveScreen() {
        super(GameTextures.sheetSpriteW, 0.75f);
        buildContent();
        setBackdropFade(0.3f);
        setSubtitle(GameStrings.levelObjective[GameStrings.currentIndex], Fonts.fontMainM, 0.75f, 0.5f, 0);
    }

    private void buildContent() {
        // levelIndex holds the kind, not a level number, and it is passed as the first loadLevel()
        // argument.
        levelIndex = RunState.getInstance().kind;
        levelNumber = RunState.getInstance().level;
        LevelData data = LevelLoader.loadLevel(levelIndex, levelNumber);
        // The custom level replaces the loaded data, but loadLevel() still runs first.
        if (GameApp.useCustomLevel) {
            // customLevelData is wrapped in a new LevelData each time this screen is built.
            data = new LevelData(GameApp.customLevelData);
        }
        targetStrip = new ItemStrip(data, this, 0.7f, 0.35f, Fonts.fontMainM, 0);
        targetStrip.setDimFactor(0.1f);
        targetStrip.relayout();
        // Positioned after relayout(), so the centring uses the size that relayout() leaves.
        targetStrip.setCenterPosition(0.5f, 0.53f);
        // The score goal labels appear only when the strip's model is ready, and they read the
        // "SCORE" goal.
        if (targetStrip.isModelReady()) {
            Label wDLabel = addLabel(Fonts.fontMainM,
                    GameStrings.score[GameStrings.currentIndex], 0.5f, 0.42f);
            wDLabel.setColorHex(0x3A352FFF);
            wDLabel = addLabel(Fonts.fontMainL,
                    "" + data.getGoal("SCORE").getValue(), 0.5f, 0.62f);
            wDLabel.setColorHex(0x3A352FFF);
        }
    }

    @Override
    protected void onUpdate() {
        translate(0f, -scrollSpeed * GameState.frameDelta);
        // Exits as soon as any one of these holds, including a single touch.
        if (getAbsoluteY() < GameState.screenHeight * 0.35F || isJustTouchedInside() || TouchState.isJustTouched()) {
            this.exit();
        }
    }
}

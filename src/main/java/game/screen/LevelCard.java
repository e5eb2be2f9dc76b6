/*
 * Builds a level preview dialog for one world and level: a title numbered from the zero-based
 * level index, three star slots from saved progress, a goal panel from the loaded level data, and
 * back and play buttons. onUpdate polls the two buttons on each update and relies on the
 * constructor having created both through buildControls.
 */
package game.screen;

import app.assets.Fonts;

import app.assets.GameStrings;

import app.shop.RunState;

import app.textures.GameTextures;

import app.ui.hud.ItemStrip;

import dialog.BaseScreen;

import game.progress.PlayerProgress;

import game.ui.bubble.Button;

import game.ui.label.Label;

import leveldata.LevelData;

import level.loader.LevelLoader;

import scene.graph.Actor;

public class LevelCard extends BaseScreen {

    private Button selectButton;
    private Button backButton;
    private int levelIndex;
    private int worldIndex;

    public LevelCard(int world, int level) {
        worldIndex = world;
        levelIndex = level;
        setBackdropFade(0.4f);
        // Setup and add content to the screen
        setRegion(GameTextures.gameSpriteC);
        setWidthKeepAspect(0.68f);
        setCenterPosition(0.5f, 0.45f);
        // The displayed number is level + 1, so index 0 shows as 1; the word comes from the string
        // table entry at GameStrings.currentIndex.
        setTitle(GameStrings.level[GameStrings.currentIndex] + " " + (level + 1),
                Fonts.fontMainM, 0.7f, 0.5f, 0);
        buildStars();
        buildScorePanel();
        buildControls();
    }

    private void buildBackButton() {
        backButton = addImage(GameTextures.sheetSpriteZ, 0.15f, 0.95f,0.02f);
    }

    private void buildLevelIcon() {
        selectButton = new Button(GameTextures.sheetSpriteEAlt);
        addChild(selectButton);
        selectButton.setWidthKeepAspect(0.75f);
        selectButton.setCenterPosition(0.5f, 0.75f);
        selectButton
                .addLabelAt(Fonts.fontMainL,
                        GameStrings.play[GameStrings.currentIndex], 0.45f).setColorHex(0x3A352FFF);
    }

    private void buildControls() {
        buildBackButton();
        buildLevelIcon();
    }

    private void buildScorePanel() {
        Actor scoreCard = addRegionActor(GameTextures.gameSpriteX, 0.74f,
                0.497f, 0.52f);
        Label wDLabel = scoreCard.addLabel(Fonts.fontMainM,
                GameStrings.goal[GameStrings.currentIndex] + ":", 0.5f, -0.3f);
        wDLabel.setColorHex(0x3A352FFF);
        LevelData data = LevelLoader.loadLevel(worldIndex, levelIndex);
        ItemStrip targetStrip = new ItemStrip
                (data, scoreCard, 0.98f, 0.98f, Fonts.fontMainM, 0);
        targetStrip.setDimFactor(0.17f);
        targetStrip.relayout();
        targetStrip.setCenterPosition(0.5f, 0.5f);
        // The score heading and the SCORE goal's value are added only when the strip reports its
        // model ready; otherwise the panel holds just the goal label and the strip.
        if (targetStrip.isModelReady()) {
            wDLabel = scoreCard.addLabel(Fonts.fontMainM,
                    GameStrings.score[GameStrings.currentIndex], 0.5f, 0.23f);
            wDLabel.setColorHex(0x3A352FFF);
            Label scoreLabel =
                    new Label(Fonts.fontMainL,
                            "" + data.getGoal("SCORE").getValue());
            scoreLabel.setColorHex(0x3A352FFF);
            scoreCard.addChild(scoreLabel);
            scoreLabel.setCenterPosition(0.5f, 0.7f);
        }
    }

    private void buildStars() {
        int stars = PlayerProgress.getInstance().getLevelStars(worldIndex, levelIndex);
        // Slot i uses gameSpriteS when the saved star count exceeds i, else gameSpriteF; with 2
        // stars, the slots at x 0.27 and 0.50 get gameSpriteS and the one at 0.73 gets
        // gameSpriteF.
        for (int i = 0; i < 3; i++) {
            addRegionActor(stars > i ? GameTextures.gameSpriteS : GameTextures.gameSpriteF,
                    0.22f, 0.27f + i * 0.23f,0.22f);
        }
    }

    @Override
    protected void onUpdate() {
        // Back is checked first, so exit() runs before the play button is polled in the same
        // update; a play press passes the world and level to RunState.tryRestore.
        if (backButton.tryPlayPulse()) {
            exit();
        }
        if (selectButton.tryPlayPulse()) {
            RunState.getInstance().tryRestore(worldIndex, levelIndex);
        }
    }
}

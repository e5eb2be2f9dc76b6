/*
 * Builds one level pack's card: a panel region fitted to a box, pack-specific animated characters,
 * a progress plate with a completed/total text, a play button and a title plate with the pack
 * name. Each frame act polls the play button. For an unlocked pack it sets the run kind and
 * switches the scene state. For a locked pack it shows a MessagePopup built from the unlock text,
 * with the goal count and another pack's name filled in.
 */
package app.ui.screens;

import app.assets.Fonts;
import app.assets.GameStrings;
import app.effects.EffectManager;
import app.scene.SceneManager;
import app.shop.RunState;
import app.textures.GameTextures;
import app.textures.LockTextures;
import level.loader.LevelLoader;
import app.popups.MessagePopup;
import game.progress.PlayerProgress;
import game.ui.bubble.Button;
import scene.graph.Actor;
import scene.graph.Character;
import game.ui.label.Label;

/**
 * Panel for one level pack, holding characters, a progress plate, a play button and the pack
 * title. The play button gets a lock overlay when the pack is closed.
 */
public class PackPanel extends Actor {
    /**
     * кнопка входа в пак уровней
     */
    private Button playButton;

    /**
     * признак открытого пака
     */
    private boolean unlocked = false;

    /**
     * номер пака уровней
     */
    private int level;

    /**
     * Progress plate; addLevelLabel writes the level text onto it, so it must exist before that
     * call.
     */
    private Actor levelLabel;

    public PackPanel(Actor parent, int level, float x, float y) {
        parent.addChild(this);
        this.level = level;
        // The region and box go first because children are placed relative to the panel's size.
        initLayout(x, y);
        addCharacters(level);

        // The plate and button must exist before the lock overlay and the labels below are
        // attached to them.
        levelLabel = addRegionActor(GameTextures.progressPlate, 0.76f, 0.5f, 0.8f);
        this.playButton = addImage(GameTextures.packPlayButton, 0.3f, 0.5f, 0.9f);

        // Unlock state is read only once, here. act uses this field, so the panel does not change
        // if the pack opens while it exists.
        unlocked = LevelLoader.isUnlocked(level);
        if (!unlocked) {
            // The overlay is a child of the button, 72% of its size and centred on it.
            this.playButton.addSizedRegion(LockTextures.lockOverlay, 0.72f, 0.72f, 0.5f, 0.5f);
        }

        addLevelLabel();
        addStarIcon();
    }

    private void addStarIcon() {
        // Despite the method name, this adds the title plate with the pack name at y 1.07, past
        // the panel's own edge, in an orange tone.
        Label goalLabel = addRegionActor(GameTextures.titlePlate, 0.8f, 0.5f, 1.07f)
                .addLabel(Fonts.fontMainM, LevelLoader.getPackName(level),
                        0.5f, 0.46f);
        goalLabel.setColorHex(0xE79303FF);
    }

    private void initLayout(float x, float y) {
        setRegion(GameTextures.packPanel);
        fitToBox(x, y);
    }

    /**
     * Only packs 0 to 4 get characters. Any other number adds none.
     */
    private void addCharacters(int level) {
        // Sizes are relative to the panel with the aspect kept, and centres may lie outside it (x
        // 1.3); pack 4 adds two characters.
        switch (level) {
            case 0:
                Character pilesos = new Character(10);
                addChild(pilesos);
                pilesos.setWidthKeepAspect(1.7f);
                pilesos.setCenterPosition(1.3f, 0.43f);
                break;
            case 1:
                Character paw2 = new Character(2);
                addChild(paw2);
                paw2.setWidthKeepAspect(0.9f);
                paw2.setCenterPosition(0.91f, 0.17f);
                break;
            case 2:
                Character paw = new Character(20);
                addChild(paw);
                paw.setWidthKeepAspect(0.67f);
                paw.setCenterPosition(0.73f, 0.44f);
                break;
            case 3:
                Character piles = new Character(10, "animation_pilesos");
                addChild(piles);
                piles.setWidthKeepAspect(1.7f);
                piles.setCenterPosition(1.3f, 0.42f);
                break;
            case 4:
                Character cat = new Character(10, "cat_2");
                addChild(cat);
                cat.setWidthKeepAspect(2.05f);
                cat.setCenterPosition(0.23f, 0.33f);

                Character big = new Character(30);
                addChild(big);
                big.setWidthKeepAspect(0.1f);
                big.setCenterPosition(0.37f, -0.5f);
                break;
        }
    }

    private void addLevelLabel() {
        // Denominator is this pack's level count; the numerator comes from PlayerProgress.
        int size = LevelLoader.getLevelCount(level);
        // If getLastCompletedLevel returns 4 and the pack has 10 levels, this reads 5/10. The + 1
        // is numeric because it is evaluated before any string is joined.
        Label levelNumber = levelLabel.addLabel(Fonts.fontMainM, PlayerProgress.getInstance().getLastCompletedLevel(level) + 1 + "/" + size, 0.5f, 0.25f);
        levelNumber.setColorHex(0x834D24FF);
    }

    @Override
    public void act() {
        super.act();
        // Checked every frame. A true result either opens the pack or shows a popup saying how to
        // unlock it.
        if (this.playButton.tryPlayPulse()) {
            if (unlocked) {
                // The run kind is set to this pack before the scene state is switched.
                RunState.getInstance().setKind(level);
                SceneManager.getInstance().setState(3);
            } else {
                // This local shadows the field. It holds the goal value for %1, while this.level
                // is still the pack number.
                int level = LevelLoader.getRequiredLevels(this.level);
                // The pack returned by getPreviousPack supplies the name for %2.
                int nextLevel = LevelLoader.getPreviousPack(this.level);
                String nextName = LevelLoader.getPackName(nextLevel);
                // %2 becomes the next pack's name on a line of its own.
                MessagePopup messagePopup = new MessagePopup(GameStrings.unlockAdventure[GameStrings.currentIndex]
                        .replace("%1", "" + level)
                        .replace("%2", "\n" + nextName + "\n"));
                EffectManager.getInstance().addOverlay(messagePopup);
            }
        }
    }
}

/*
 * Builds a dialog listing one pack's story scenes, taken from StoryScenes, as stacked rows. An
 * open row shows its scene number and a watch button, and a locked one shows how many levels it
 * needs. Each frame onUpdate polls the watch buttons and plays the pressed scene through
 * PackStory.markShown, which also records it as shown.
 */
package popups;

import java.util.ArrayList;

import app.assets.Fonts;
import app.assets.GameStrings;
import app.textures.GameTextures;

import layout.PackStory;
import levels.StoryScenes;

import app.dialogs.BaseDialog;

import game.ui.bubble.Button;

import scene.graph.Actor;

/**
 * Story popup listing the rows of one layout. cells holds only the watch bubbles of unlocked rows,
 * in row order.
 */
public class StoryPopup extends BaseDialog {

    private ArrayList cells = new ArrayList();

    private PackStory level;

    public StoryPopup(int index) {

        // Background
        setRegion(GameTextures.sheetSpriteLAlt);

        //Size
        fitToBox(0.68f, 0.8f);

        setCenterPosition(0.5f, 0.45f);

        // Title: Level
        addTitleLabel(GameStrings.story[GameStrings.currentIndex], Fonts.fontMainM, 0.65f, .5f, 0f);
        setCloseButton(0.15f, 0.95f, 0.02f);
        // A null layout leaves the popup without rows, and onUpdate then loops over an empty list.
        level = StoryScenes.forPack(index);
        if (level != null) buildLevelIcons();
    }

    private void buildLevelIcons() {

        for (int i = 0; i < level.size(); i++) {

            Actor levelBadge = new Actor(GameTextures.gameSpriteX);
            addChild(levelBadge);
            levelBadge.setWidthKeepAspect(0.6f);
            // Rows step 0.12 from 0.15, so row 6 sits at 0.87. Row 8 would land at 1.11, past the
            // top of the box.
            levelBadge.setCenterPosition(0.5f, 0.15f + i * 0.12f);

            // Unlock state is read once, while the popup is built. A scene that opens while it is
            // up gets no button until a new popup is made.
            if (level.isUnlocked(i)) {

                // Scene number text
                levelBadge.addLabel(Fonts.fontMainM, GameStrings.scene[GameStrings.currentIndex] + " " + (i + 1), 0.25f, 0.5f).setColorHex(0x3A352FFF);

                // Watch button
                Button sceneBubble = new Button();
                sceneBubble.setRegion(GameTextures.gameSpriteQ);
                levelBadge.addChild(sceneBubble);
                sceneBubble.setWidthKeepAspect(.45f);
                sceneBubble.setCenterPosition(.75f, .5f);
                sceneBubble.addOrUpdateLabel(Fonts.fontMainS, GameStrings.watch[GameStrings.currentIndex], .5f, .5f, 0x3A352FFF);
                cells.add(sceneBubble);
            } else {

                // Each % in the text is replaced by the required count, so with 3 required, "%"
                // becomes "3".
                levelBadge.addWrappedLabel(Fonts.fontMainS, GameStrings.levelsToOpen[GameStrings.currentIndex].replace("%", "" + level.getRequired(i)), .5f, .5f, levelBadge.getWidth()).setColorHex(0x3A352FFF);

            }

        }

    }

    @Override
    protected void onUpdate() {

        for (int i = 0; i < cells.size(); i++) {
            Button sceneBubble = (Button) cells.get(i);
            // markShown runs only when tryPlayPulse reports true.
            if (sceneBubble.tryPlayPulse()) {
                // The bubble's position in cells is passed as the scene number. This holds only
                // while the open rows are the first rows, as when thresholds never decrease.
                level.markShown(i);
            }
        }

    }

}

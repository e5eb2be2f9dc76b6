/*
 * Assigns the regions named by purpose in GameTextures (reached through the static import) and in
 * LockTextures from sprite fields that already hold cuts, so screens can refer to a region by what
 * it shows.
 */
package app.textures;

import static app.textures.GameTextures.*;

/** Points the regions named for what they show at the cuts GameTextures made. */
public abstract class SheetTextures {
    /**
     * Copies references only, so it must run after the source fields are set; a source assigned
     * later is not picked up unless this runs again.
     */
    public static void initSheetRegions() {
        levelCell = sheetSpriteWAlt;
        currentLevelCell = sheetSpriteXAlt;
        completedLevelCell = sheetSpriteYAlt;
        star = gameSpriteS;
        videoIcon = sheetSpriteCAlt;
        wideButton = gameSpriteCAlt;
        bundleIcon = gameSpriteNAlt;
        adsButton = gameSpriteBAlt;
        primaryButton = sheetSpriteEAlt2;
        secondaryButton = sheetSpriteDAlt2;
        slotBackground = gameSpriteIAlt;
        packPanel = gameSpriteLAlt;
        progressPlate = gameSpriteOAlt;
        titlePlate = gameSpritePAlt;
        packPlayButton = gameSpriteQAlt;
        bubbleBackground = sheetSpriteTAlt;
        bubbleTail = gameSpriteDAlt;
        dialogSprite = gameSpriteEAlt;
        LockTextures.lockOverlay = sheetSpriteK;
    }
}

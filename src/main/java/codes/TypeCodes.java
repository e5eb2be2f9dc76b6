/*
 * Maps type names to integer codes by their position in a fixed table, and cuts one icon per code
 * from a single strip texture the first time any icon is asked for.
 */
package codes;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.assets.AssetPaths;

/**
 * Board object types by code, the numbering shared by LevelProgress goals, the goal icons and the
 * board's cell parts. Codes 2..17; 17 is free. Types with no code (BORDER, TELEPORT, EMPTY, STONE)
 * give 0 and are never goals.
 */
public abstract class TypeCodes {
    private static final String[] NAMES = {null, null, "ICE_COLOR", "CHAIN", "FALL_GEM", "BOX", "BUTTON",
            "BLOCK", "SPIDER", "JEWEL", "ICE", "REVEAL", "FILLER", "EXPANDER", "BUG_SPIDER_GEN", "BUG_ICE_GEN",
            "FLASK", null};
    private static TextureRegion[] icons;

    public static int codeForName(String name) {
        // The search starts at 2 because slots 0 and 1 hold null; name must not be null, and an
        // unknown name gives 0.
        for (int i = 2; i < NAMES.length; i++) {
            if (name.equals(NAMES[i])) return i;
        }
        return 0;
    }

    /**
     * Goal icon of a type: its 64-pixel cut of graphics/GoalIcons.png (a placeholder disc in a colour
     * of its own), loaded on first use.
     */
    public static TextureRegion regionFor(int code) {
        if (icons == null) {
            Texture texture = new Texture(AssetPaths.getFile("graphics/GoalIcons.png"));
            icons = new TextureRegion[NAMES.length];
            for (int i = 0; i < NAMES.length; i++) {
                // Icon i is the 64x64 square at x = 64*i on the top row, so code 5 sits at x 320;
                // slots 0, 1 and 17 get cuts too.
                icons[i] = new TextureRegion(texture, i * 64, 0, 64, 64);
            }
        }
        // Code must lie between 0 and 17; code 0 returns the first square.
        return icons[code];
    }
}

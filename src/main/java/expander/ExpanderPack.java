/*
 * Holds one static list of level texts that every caller shares. loadLevels keeps the list it is
 * given, and dispose drops it so that isLoaded reports false.
 */
package expander;

import java.util.ArrayList;

/**
 * Level texts of pack 3, one per level, as LevelPacks reads them from levels/PackExpander.dat.
 */
public abstract class ExpanderPack {
    private static ArrayList levels;

    public static boolean isLoaded() {
        return levels != null;
    }

    public static void loadLevels(ArrayList levelTexts) {
        levels = levelTexts;
    }

    public static void dispose() {
        levels = null;
    }

    public static ArrayList getLevels() {
        return levels;
    }
}

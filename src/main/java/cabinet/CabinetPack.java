/*
 * Keeps one static level-text list: loadLevels stores the very list passed in, getLevels hands it
 * back, dispose clears it, and isLoaded reports whether it is set.
 */
package cabinet;

import java.util.ArrayList;

/**
 * Level texts of pack 0, one per level, as LevelPacks reads them from levels/PackCabinet.dat.
 */
public abstract class CabinetPack {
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

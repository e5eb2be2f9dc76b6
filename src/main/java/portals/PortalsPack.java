/*
 * Holds pack 1's level texts statically. loadLevels stores the list as given, and after dispose
 * getLevels returns null until the next load.
 */
package portals;

import java.util.ArrayList;

/**
 * Level texts of pack 1, one per level, as LevelPacks reads them from levels/PackPortals.dat.
 */
public abstract class PortalsPack {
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

/*
 * Gives static access to each pack's level texts and to the chain of which pack opens which. Every
 * lookup goes through levels, which calls LevelPacks.ensurePackLoaded before asking the pack's
 * holder class for its list. Callers therefore need no load step of their own.
 */
package level.loader;

import app.assets.GameStrings;
import app.assets.LevelPacks;
import app.core.Prefs;
import bugs.BugsPack;
import cabinet.CabinetPack;
import expander.ExpanderPack;
import leveldata.LevelData;
import plague.PlaguePack;
import portals.PortalsPack;

import java.util.ArrayList;

/**
 * Levels of the five packs (0 Cabinet, 1 Portals, 2 Plague, 3 Expander, 4 Bugs). A pack's file is
 * read the first time one of its levels or its count is asked for.
 */
public abstract class LevelLoader {
    // Pack p opens once REQUIRED[p] levels of pack PREVIOUS[p] are completed.
    private static final int[] REQUIRED = {0, 20, 20, 20, 20};
    private static final int[] PREVIOUS = {0, 0, 1, 2, 3};

    private static ArrayList levels(int pack) {
        LevelPacks.ensurePackLoaded(pack);
        switch (pack) {
            case 0: return CabinetPack.getLevels();
            case 1: return PortalsPack.getLevels();
            case 2: return PlaguePack.getLevels();
            case 3: return ExpanderPack.getLevels();
            case 4: return BugsPack.getLevels();
        }
        // An unknown pack number yields an empty list, so its level count is 0.
        return new ArrayList();
    }

    public static int getLevelCount(int pack) {
        return levels(pack).size();
    }

    public static LevelData loadLevel(int pack, int level) {
        // level is a zero-based index into the pack's list, and each call parses a fresh LevelData
        // from the text.
        return new LevelData((String) levels(pack).get(level));
    }

    /**
     * Counts the previous pack's levels with stars, from the first, in the "level{pack}_{level}"
     * entries PlayerProgress saves on every change (its getUnlockedLevelCount).
     */
    public static boolean isUnlocked(int pack) {
        // Pack 0 needs 0 levels, so the loop never runs and it is always open. Counting stops at
        // the first level without stars: with levels 0 to 18 starred and 19 not, done is 19 and
        // the pack stays locked.
        int done = 0;
        while (done < REQUIRED[pack] && Prefs.getPrefs().getInteger("level" + PREVIOUS[pack] + "_" + done, 0) > 0) done++;
        return done >= REQUIRED[pack];
    }

    // Levels of getPreviousPack(pack) to complete before the pack opens.
    public static int getRequiredLevels(int pack) {
        return REQUIRED[pack];
    }

    // The pack whose levels open this one.
    public static int getPreviousPack(int pack) {
        return PREVIOUS[pack];
    }

    public static String getPackName(int pack) {
        String[][] names = {GameStrings.laboratoryTumult, GameStrings.magicPortals, GameStrings.trickyPlan,
                GameStrings.greatCleaning, GameStrings.minorPests};
        return names[pack][GameStrings.currentIndex];
    }

    // The pack that this one opens, or -1 when none does.
    public static int findNextLocked(int pack) {
        // Pack 0 is skipped, since its PREVIOUS entry is also 0. For pack 2 this returns 3, and
        // for pack 4 no pack follows, giving -1.
        for (int p = 1; p < PREVIOUS.length; p++) {
            if (PREVIOUS[p] == pack) return p;
        }
        return -1;
    }
}

/*
 * Checks LevelLoader against the real level files and a fixed star table, with no running game.
 * Gdx.files and the preferences are replaced by Proxy objects, so the loader reads src/main/assets
 * directly and sees only the stars the proxy answers.
 */
package level.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.assets.LevelPacks;
import app.core.Prefs;
import codes.TypeCodes;
import level.spec.ObjectSpec;
import leveldata.LevelData;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;

import java.io.File;
import java.lang.reflect.Proxy;

import org.junit.Test;

public class LevelLoaderTest {

    // (pack, level, x, y, part code) the tutorial scenes look for on the board (game.level.*)
    private static final int[][] TUTORIAL_PARTS = {{0, 3, 4, 4, 2}, {0, 8, 2, 2, 5}, {0, 8, 4, 2, 5},
            {0, 13, 3, 3, 8}, {0, 20, 3, 1, 4}, {0, 29, 6, 3, 10}, {0, 120, 8, 4, 6}, {2, 0, 3, 3, 12}};

    @Test
    public void packsLoadOnDemandFromTheirFiles() {
        // Gdx.files.internal reads src/main/assets, as the game's internal files do
        Gdx.files = (Files) Proxy.newProxyInstance(Files.class.getClassLoader(), new Class[] {Files.class},
                (proxy, method, args) -> new FileHandle(new File("src/main/assets", (String) args[0])));
        // Drops any loaded packs so they are read again through this proxy.
        LevelPacks.disposePacks();

        assertTrue(LevelLoader.getLevelCount(0) > 120);
        for (int pack = 1; pack < 5; pack++) {
            assertTrue(LevelLoader.getLevelCount(pack) >= 190);
        }
        for (int[] t : TUTORIAL_PARTS) {
            LevelData data = LevelLoader.loadLevel(t[0], t[1]);
            boolean found = false;
            for (Object o : data.getObjects()) {
                ObjectSpec spec = (ObjectSpec) o;
                // Each row needs an object at its x and y whose type name maps to its code.
                found |= spec.getX() == t[2] && spec.getY() == t[3] && TypeCodes.codeForName(spec.getType()) == t[4];
            }
            assertTrue("level " + t[0] + "," + t[1], found);
            // The level must also be wider and taller than that x and y.
            assertTrue(data.getLine("WIDTH").intValue() > t[2] && data.getLine("HEIGHT").intValue() > t[3]);
        }
    }

    @Test
    public void packOpensWhenEnoughLevelsOfThePreviousPackHaveStars() {
        // saved stars: pack 0 levels 0..19, pack 1 levels 0..18
        Prefs.setPrefs((Preferences) Proxy.newProxyInstance(Preferences.class.getClassLoader(),
                new Class[] {Preferences.class}, (proxy, method, args) -> {
                    // Drops the first five characters and splits on '_' into pack and level. For
                    // pack 1, level 18 gives 3 stars since 18 < 20 - 1, while level 19 falls to
                    // the default in args[1].
                    String[] key = ((String) args[0]).substring(5).split("_");
                    return Integer.parseInt(key[1]) < 20 - Integer.parseInt(key[0]) ? 3 : args[1];
                }));
        assertTrue(LevelLoader.isUnlocked(1));
        // Pack 0 has 20 starred levels and pack 1 only 19, so pack 1 opens and pack 2 stays
        // locked.
        assertFalse(LevelLoader.isUnlocked(2));
        assertEquals(1, LevelLoader.findNextLocked(0));
    }
}

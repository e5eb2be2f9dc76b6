/*
 * Static lookups for the four boosters by slot: cost, hint text and icon, each from an array
 * indexed by that slot.
 */
package packs;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.assets.GameStrings;
import app.textures.GameTextures;

/** The booster shop: item slots 0 hammer, 1 swap, 2 shuffle, 3 lightning, each sold for gold. */
public class BoosterCatalog {
    private static final int[] COSTS = {100, 150, 150, 200};

    public static boolean isBooster(int id) {
        // The valid range comes from COSTS alone, so the name and icon arrays must keep the same
        // length.
        return id >= 0 && id < COSTS.length;
    }

    public static int boosterCost(int id) {
        // No range check here: an id that isBooster rejects throws ArrayIndexOutOfBoundsException.
        return COSTS[id];
    }

    public static String boosterName(int id) {
        String[][] names = {GameStrings.collectObstacleHint, GameStrings.swapCrystalsHint,
                GameStrings.mixCrystalsHint, GameStrings.gatherRowColumnHint};
        return names[id][GameStrings.currentIndex];
    }

    public static TextureRegion boosterIcon(int id) {
        TextureRegion[] icons = {GameTextures.sheetSpriteS, GameTextures.sheetSpriteT,
                GameTextures.sheetSpriteU, GameTextures.sheetSpriteV};
        return icons[id];
    }
}

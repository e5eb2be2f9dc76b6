/*
 * Maps item numbers 0 to 11 to the level that awards each item and to its cabinet texture region.
 * Both lookups use the same index.
 */
package app.items;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.textures.CabinetTextures;

/** The 12 lost cabinet items: their regions in Cabinet.png and the pack-0 levels that give them. */
public class ItemTable {
    /**
     * Index n is item n. For example, item 0 comes from level 4 and item 11 from level 119, and
     * any n outside 0 to 11 throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] LEVELS = {4, 9, 19, 29, 39, 49, 59, 69, 79, 89, 99, 119};

    public static int itemLevel(int n) {
        return LEVELS[n];
    }

    public static TextureRegion itemRegion(int n) {
        // Item n uses cabinetRegion(n+2), so item 0 is cabinetRegion2. The array is rebuilt on
        // each call, so it reads the regions' current values.
        TextureRegion[] regions = {CabinetTextures.cabinetRegion2, CabinetTextures.cabinetRegion3,
                CabinetTextures.cabinetRegion4, CabinetTextures.cabinetRegion5, CabinetTextures.cabinetRegion6,
                CabinetTextures.cabinetRegion7, CabinetTextures.cabinetRegion8, CabinetTextures.cabinetRegion9,
                CabinetTextures.cabinetRegion10, CabinetTextures.cabinetRegion11, CabinetTextures.cabinetRegion12,
                CabinetTextures.cabinetRegion13};
        return regions[n];
    }
}

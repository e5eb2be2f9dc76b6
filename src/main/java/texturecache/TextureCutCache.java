/*
 * Caches eight Textures cut from each TextureRegion's pixels, keyed by the region object itself.
 * getCuts creates the list on first use and searches it by reference. On a miss it calls
 * cacheCuts, which runs createCuts and stores the result. The cache owns these Textures:
 * disposeAll frees them and drops the list, so they must not be used afterwards, and the next
 * getCuts starts empty.
 */
package texturecache;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

public abstract class TextureCutCache {

    /**
     * Holds CacheEntry objects. It is null until the first getCuts and again after disposeAll.
     */
    private static ArrayList entries;

    private static ArrayList cacheCuts(TextureRegion region) {
        System.out.println("Cache cuts");
        CacheEntry entry = new CacheEntry();
        entry.cuts = createCuts(region);
        entry.region = region;
        entries.add(entry);
        return entry.cuts;
    }

    public static void disposeAll() {
        try {
            if (entries != null) {
                for (int i = 0; i < entries.size(); i++) {
                    // If one dispose throws, the loop stops there and later Textures stay
                    // undisposed, yet entries is still set to null.
                    for (int j = 0; j < ((CacheEntry)entries.get(i)).cuts.size(); j++)
                        ((Texture)((CacheEntry)entries.get(i)).cuts.get(j)).dispose();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        entries = null;
    }

    public static ArrayList getCuts(TextureRegion region) {
        if (entries == null)
            entries = new ArrayList();
        for (int i = 0; i < entries.size(); i++) {
            // Compares by reference, so two region objects over the same pixels get separate cuts.
            if (((CacheEntry)entries.get(i)).region == region) {
                return ((CacheEntry)entries.get(i)).cuts;
            }
        }
        return cacheCuts(region);
    }

    // Splits the region into 8 textures: four quadrants, each divided in two parts
    private static ArrayList createCuts(TextureRegion region) {
        System.out.println("Initialize cuts");
        TextureData data = region.getTexture().getTextureData();
        // consumePixmap needs prepared data, so prepare runs first when the data is not yet
        // prepared.
        if (!data.isPrepared()) {
            data.prepare();
        }
        Pixmap consumedPixmap = data.consumePixmap();
        Pixmap[] result = new Pixmap[8];

        for (int i = 0; i < 8; i++) {
            // Every cut is as large as the whole region and starts fully transparent. Each Texture
            // therefore keeps the region's size and shows only its own part.
            result[i] = new Pixmap(region.getRegionWidth(), region.getRegionHeight(), Pixmap.Format.RGBA8888);
            result[i].setColor(0.0f, 0.0f, 0.0f, 0.0f);
            result[i].fill();
        }

        {
            for (int x = region.getRegionX(); x < region.getRegionX() + region.getRegionWidth(); x++) {
                for (int y = region.getRegionY(); y < region.getRegionY() + region.getRegionHeight(); y++) {
                    int color = consumedPixmap.getPixel(x, y);
                    int rx = x - region.getRegionX();
                    int ry = y - region.getRegionY();
                    // The halves pick a base of 0, 2, 4 or 6, and the diagonal test may add one.
                    // With region width and height both 10, pixel (7, 2) starts at 2, fails 7 < 2,
                    // passes 7 < 8 and lands in 3.
                    int part = rx >= region.getRegionWidth() / 2 ? 2 : 0;

                    if (ry >= region.getRegionHeight() / 2) {
                        part = part == 0 ? 4 : 6;
                    }

                    if (rx < ry || rx < region.getRegionHeight() - ry) {
                        part++;
                    }

                    result[part].setColor(color);
                    result[part].drawPixel(rx, ry);
                }
            }
        }

        ArrayList tex = new ArrayList();

        for (int i = 0; i < 8; i++) {
            // The pixels are uploaded when the Texture is made, so the Pixmap can be disposed
            // right after.
            tex.add(new Texture(result[i]));
            result[i].dispose();
        }

        consumedPixmap.dispose();
        return tex;
    }
}

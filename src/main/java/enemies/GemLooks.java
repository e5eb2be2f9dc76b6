/*
 * Cuts the gem sheet into square regions on first use and maps bonus types to shaders. The sheet
 * width divided by eight gives the square size, and every region comes from the top row. The
 * region array is built once and then reused. A gem calls onTrigger after it records a bonus, and
 * only the gem's shader changes, plus its region for the crystal.
 */
package enemies;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.assets.Shaders;
import app.textures.TextureSheets;
import game.GemGrid;

/**
 * Looks of the gems: the regions cut from the gem sheet (GridA.png: the top row of eight equal squares, colour k
 * in column k, the crystal, then the cell ground) and the shader each bonus type shows.
 */
public class GemLooks {
    public static final int CRYSTAL_REGION = 6, CELL_REGION = 7;
    private TextureRegion[] regions;

    public TextureRegion getRegion(int kind) {
        if (regions == null) {
            // While the sheet is not loaded, this returns null and leaves regions unset, so a
            // later call tries again.
            if (TextureSheets.gridTexture == null) return null;
            // Example: a sheet 512 pixels wide gives 64-pixel squares at x = 0, 64, and so on up
            // to 448.
            int size = TextureSheets.gridTexture.getWidth() / (CELL_REGION + 1);
            regions = new TextureRegion[CELL_REGION + 1];
            for (int i = 0; i < regions.length; i++) {
                regions[i] = new TextureRegion(TextureSheets.gridTexture, i * size, 0, size, size);
            }
        }
        // A kind outside 0..7, negative ones included, gives null.
        return kind >= 0 && kind < regions.length ? regions[kind] : null;
    }

    /** Type 1 row, 2 column, 3 bomb, 4 colour crystal. */
    public void onTrigger(Gem gem, int type) {
        // A type that matches no case leaves the gem's look unchanged.
        switch (type) {
            case GemGrid.LINE_H:
                gem.setShader(Shaders.horizontalBonusShader);
                break;
            case GemGrid.LINE_V:
                gem.setShader(Shaders.verticalBonusShader);
                break;
            case GemGrid.BOMB:
                gem.setShader(Shaders.splashBonusShader);
                break;
            case GemGrid.CRYSTAL:
                gem.setRegion(getRegion(CRYSTAL_REGION));
                gem.setShader(Shaders.colorBonusShader);
                break;
        }
    }
}

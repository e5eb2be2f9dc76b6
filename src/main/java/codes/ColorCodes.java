package codes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Board object types by code, the numbering shared by LevelProgress goals, the goal icons and the
 * board's cell parts. Codes 2..17; 17 is free. Types with no code (BORDER, TELEPORT, EMPTY, STONE)
 * give 0 and are never goals.
 */
public abstract class ColorCodes {
    private static final String[] NAMES = {null, null, "ICE_COLOR", "CHAIN", "FALL_GEM", "BOX", "BUTTON",
            "BLOCK", "SPIDER", "JEWEL", "ICE", "REVEAL", "FILLER", "EXPANDER", "BUG_SPIDER_GEN", "BUG_ICE_GEN",
            "FLASK", null};
    private static TextureRegion[] icons;

    public static int codeForName(String name) {
        for (int i = 2; i < NAMES.length; i++) {
            if (name.equals(NAMES[i])) return i;
        }
        return 0;
    }

    /**
     * Goal icon of a type: a placeholder disc in a colour of its own, made on first use.
     */
    public static TextureRegion regionFor(int code) {
        if (icons == null) {
            Pixmap pixmap = new Pixmap(64 * NAMES.length, 64, Pixmap.Format.RGBA8888);
            for (int i = 0; i < NAMES.length; i++) {
                pixmap.setColor(Color.WHITE.cpy().fromHsv(i * 360f / NAMES.length, 0.8f, 0.9f));
                pixmap.fillCircle(i * 64 + 32, 32, 30);
            }
            Texture texture = new Texture(pixmap);
            pixmap.dispose();
            icons = new TextureRegion[NAMES.length];
            for (int i = 0; i < NAMES.length; i++) {
                icons[i] = new TextureRegion(texture, i * 64, 0, 64, 64);
            }
        }
        return icons[code];
    }
}

/*
 * Board effect drawn with the lightning shader, three tiles wide by default, or three times the
 * given scale.
 */
package fx;

import app.assets.Shaders;

public class BombFx extends Fx {
    public BombFx(int x, int y) {
        this(x, y, 1.0f);
    }

    /** Blast of scale times three cells. */
    public BombFx(int x, int y, float scale) {
        super(x, y, 3.0f * scale, Shaders.lightningShader);
    }
}

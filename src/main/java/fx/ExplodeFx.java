/*
 * Board effect one and a half tiles wide, drawn with the splash bonus shader.
 */
package fx;

import app.assets.Shaders;

public class ExplodeFx extends Fx {
    public ExplodeFx(int x, int y) {
        super(x, y, 1.5f, Shaders.splashBonusShader);
    }
}

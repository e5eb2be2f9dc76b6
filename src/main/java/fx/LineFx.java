/*
 * One-tile board effect drawn with the horizontal lightning shader.
 */
package fx;

import app.assets.Shaders;

public class LineFx extends Fx {
    public LineFx(int x, int y) {
        super(x, y, 1.0f, Shaders.horizontalLightningShader);
    }
}

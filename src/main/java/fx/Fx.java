/*
 * Base of the board effects. Each one borrows the cell region, sizes itself to tileSize times its
 * scale, and fades out until it finishes at zero alpha.
 */
package fx;

import app.core.GameState;
import context.LevelContext;
import enemies.GemLooks;

/** A short board effect on a cell: shown with a shader, it fades out and ends. */
abstract class Fx extends element.Actor {
    Fx(int x, int y, float scale, com.badlogic.gdx.graphics.glutils.ShaderProgram shader) {
        setRegion(LevelContext.getInstance().gemLooks.getRegion(GemLooks.CELL_REGION));
        setSize(LevelContext.getInstance().tileSize * scale, LevelContext.getInstance().tileSize * scale);
        setPixelPosition(x, y);
        setShader(shader);
    }

    @Override
    public void act() {
        super.act();
        // The clamp lets the equality test below fire. An effect starting at alpha 1 lasts 20 acts
        // at frameDelta 1.
        setAlpha(Math.max(0.0f, getAlpha() - 0.05f * GameState.frameDelta));
        if (getAlpha() == 0.0f) finish();
    }
}

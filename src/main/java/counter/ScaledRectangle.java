package counter;

import com.badlogic.gdx.math.Rectangle;

import app.core.GameState;

public class ScaledRectangle extends Rectangle {

    public ScaledRectangle(float x, float y, float width, float height) {
        this.x = (int) x;
        // Mirrors y about GameState.screenHeight: y 10, height 20 and value 100 give 70.
        this.y = (int) (GameState.screenHeight - (y + height));
        this.width = (int) width;
        this.height = (int) height;
    }
}

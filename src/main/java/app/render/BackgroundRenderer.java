/*
 * Shows the background texture as a single actor sized to the world. render simply passes the
 * batch on to the actor's draw.
 */
package app.render;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.textures.TextureSheets;
import scene.graph.Actor;

/** The game background picture, stretched over the whole screen behind the board. */
public class BackgroundRenderer extends Actor {
    public BackgroundRenderer() {
        setTexture(TextureSheets.gameBackgroundTexture);
        setSizeToWorld();
    }

    public void render(SpriteBatch batch) {
        draw(batch);
    }
}

/*
 * Creates a world-sized actor that shows a centred crop of a texture. The crop is cut to the
 * world's aspect ratio, so the texture is scaled evenly on both axes.
 */
package app.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import scene.graph.Actor;

/** A full-screen background: the picture's middle, cut to the screen's shape so none is stretched. */
public class GridActor extends Actor {
    public GridActor(Texture texture) {
        setSizeToWorld();
        // The larger ratio makes the crop fill both axes. For example, a 1600x800 world on an
        // 800x800 texture gives scale 2, a crop of 800x400 and an offset of (0, 200).
        float scale = Math.max(getWidth() / texture.getWidth(), getHeight() / texture.getHeight());
        int width = (int) (getWidth() / scale);
        int height = (int) (getHeight() / scale);
        setRegion(new TextureRegion(texture, (texture.getWidth() - width) / 2,
                (texture.getHeight() - height) / 2, width, height));
    }
}

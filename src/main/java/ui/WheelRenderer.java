package ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import enemies.Enemy;

/**
 * Segments and frames are fetched by integer position as TextureRegions.
 */
public interface WheelRenderer {
    public void reset();
    public void drawSegment(Enemy segment,int position);
    public TextureRegion getSegment(int position);
    public TextureRegion getFrame(int position);

}

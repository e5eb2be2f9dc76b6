/*
 * Draws Gem segments by position, supplies segment and frame regions for each position, and can
 * reset.
 */
package ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import enemies.Gem;

public interface WheelRenderer {
    public void reset();
    public void drawSegment(Gem segment,int position);
    public TextureRegion getSegment(int position);
    public TextureRegion getFrame(int position);

}

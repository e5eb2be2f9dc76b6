/*
 * Holds one shared texture region that stays null until SheetTextures assigns it.
 */
package app.textures;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** The lock drawn over a locked pack's play button; set by SheetTextures. */
public abstract class LockTextures {
    public static TextureRegion lockOverlay;
}

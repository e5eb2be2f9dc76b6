/*
 * Pairs a TextureRegion with the list of Textures cut from it.
 */
package texturecache;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

public class CacheEntry {
	public ArrayList cuts;
	public TextureRegion region;
	

	public CacheEntry() {
	
	}
}

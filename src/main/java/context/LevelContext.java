/*
 * Lazily created singleton whose public mutable fields are read and written by board code and by
 * HintPopup during a level; reset drops the instance, so the next getInstance starts again from
 * the defaults.
 */
package context;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Rectangle;

import bonus.Bonus;
import counter.ScaledRectangle;
import enemies.GemLooks;

/** Shared state of the running level (board members): tile size, areas, gem looks, highlight. */
public class LevelContext {
    private static LevelContext instance;

    /** Board cell size in pixels; gems are gridSize wide. */
    public int tileSize;
    public float gridSize;
    public int gemTypes = 5;
    public int rowWidth;
    /** Shown part of the board in GL coordinates (y up); null shows the whole screen. */
    public Rectangle visibleArea;
    public ScaledRectangle clipArea;
    public Sound stepSound;
    public GemLooks gemLooks = new GemLooks();
    /** Gem regions by colour (the goal icons use them too). */
    public GemLooks textures = gemLooks;
    /**
     * Not created here; stays null until other code assigns a Bonus.
     */
    public Bonus bonus;
    /** Tutorial spotlight over cells (grid units). */
    public boolean highlightEnabled;
    public float highlightX, highlightY, highlightWidth, highlightHeight;

    public static LevelContext getInstance() {
        if (instance == null) {
            instance = new LevelContext();
        }
        return instance;
    }

    /**
     * Everything set on the old instance, including the highlight, is lost to later getInstance
     * calls, while holders of the old reference keep it.
     */
    public static void reset() {
        instance = null;
    }
}

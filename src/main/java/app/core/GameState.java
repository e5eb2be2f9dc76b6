package app.core;

/**
 * Global state shared through static fields. frameDelta starts at 1, and every other field starts
 * at zero or false.
 */
public abstract class GameState {
    /**
     * screen width in pixels
     */
    public static int screenWidth;

    /**
     * screen height in pixels
     */
    public static int screenHeight;

    /**
     * frame step: 1 at 60 frames a second, capped at 5
     */
    public static float frameDelta = 1.0f;

    /**
     * текущий пак уровней
     */
    public static int selectedLevel;

    /**
     * no ads at all: the rewards service offers none and no ad is shown
     */
    public static boolean adsOff;

    /**
     * sprite batch flushes counted in the running frame
     */
    public static int flushCount;
}

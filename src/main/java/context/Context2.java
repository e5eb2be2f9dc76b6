package context;

/** State of the current board session, shared by the board, its pieces and the HUD. */
public class Context2 {
    private static Context2 instance;

    // number of gem colours in play
    public int gemTypes;

    public static Context2 getInstance() {
        if (instance == null) {
            instance = new Context2();
        }
        return instance;
    }

    public static void reset() {
        instance = null;
    }
}

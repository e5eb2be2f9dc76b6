package app.game;

// Android resource ids.
public abstract class ResourceIds {

    /**
     * The ids are consecutive, each field one higher than the previous. They are not final.
     */
    public static int iconA = 2131623964;
    public static int iconB = 2131623965;
    public static int iconC = 2131623966;
    public static int iconD = 2131623967;
    public static int iconE = 2131623968;
    public static int iconF = 2131623969;
    public static int iconG = 2131623970;
}

/*
 * Holds seven mutable static int achievement ids that callers read by field name.
 */
package app.game;

// Android resource ids.
public abstract class ResourceIds {

    public static int achievementA = 2131623964;
    public static int achievementB = 2131623965;
    public static int achievementC = 2131623966;
    public static int achievementD = 2131623967;
    public static int achievementE = 2131623968;
    public static int achievementF = 2131623969;
    public static int achievementG = 2131623970;
}

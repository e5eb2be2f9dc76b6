/*
 * Public static int ids arranged in runs of consecutive values. None of the fields is final, so
 * any code may reassign one and break the runs described below.
 */
package ids;

public abstract class ViewIds {

    /**
     * viewA to viewG run from 2131230752 through 2131230758, one apart.
     */
    public static int viewA = 2131230752;
    public static int viewB = 2131230753;
    public static int viewC = 2131230754;
    public static int viewD = 2131230755;
    public static int viewE = 2131230756;
    public static int viewF = 2131230757;
    public static int viewG = 2131230758;

    /**
     * viewH to viewL form a separate run, 2131230986 through 2131230990, unrelated to viewG's
     * value.
     */
    public static int viewH = 2131230986;
    public static int viewI = 2131230987;
    public static int viewJ = 2131230988;
    public static int viewK = 2131230989;
    public static int viewL = 2131230990;
    
    /**
     * From viewM on, the step is one, except between viewN (2131230994) and viewO (2131230996),
     * where 2131230995 is skipped, so viewN + 1 does not give viewO.
     */
    public static int viewM = 2131230993;
    public static int viewN = 2131230994;
    public static int viewO = 2131230996;
    public static int viewP = 2131230997;
    public static int viewQ = 2131230998;
    
    /**
     * achievementA to iconZ form one consecutive run: achievementA + 25 equals iconZ, and viewA follows iconZ
     * directly. This holds only while none of the fields is reassigned.
     */
    public static int achievementA = 2131230726;
    public static int achievementB = 2131230727;
    public static int achievementC = 2131230728;
    public static int achievementD = 2131230729;
    public static int achievementE = 2131230730;
    public static int achievementF = 2131230731;
    public static int achievementG = 2131230732;
    /**
     * iconH continues straight on from achievementG (2131230732 + 1), so the change of name marks
     * no gap in the values.
     */
    public static int iconH = 2131230733;
    public static int iconI = 2131230734;
    public static int iconJ = 2131230735;
    public static int iconK = 2131230736;
    public static int iconL = 2131230737;
    public static int iconM = 2131230738;
    public static int iconN = 2131230739;
    public static int iconO = 2131230740;
    public static int iconP = 2131230741;
    public static int iconQ = 2131230742;
    public static int iconR = 2131230743;
    public static int iconS = 2131230744;
    public static int iconT = 2131230745;
    public static int iconU = 2131230746;
    public static int iconV = 2131230747;
    public static int iconW = 2131230748;
    public static int iconX = 2131230749;
    public static int iconY = 2131230750;
    public static int iconZ = 2131230751;
    
}

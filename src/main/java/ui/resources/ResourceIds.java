/*
 * Two static, reassignable integer ids for a primary and a secondary icon.
 */
package ui.resources;

public abstract class ResourceIds {
    public static int primaryIconId = 2131230876;
    public static int secondaryIconId = 2131230932;
}

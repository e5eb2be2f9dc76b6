package app.dialog;

/**
 * This field is public and not final, so any code can replace the icon id.
 */
public abstract class DialogResources {
    // Android resource id
    public static int dialogIconRes = 2131623990;
}

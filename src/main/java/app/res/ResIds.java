/*
 * Exposes one layout resource id as a static, reassignable int field.
 */
package app.res;

/**
 * Description: For Android resources.
 */

public abstract class ResIds {
    public static int splashLayout = 2131231032;
}

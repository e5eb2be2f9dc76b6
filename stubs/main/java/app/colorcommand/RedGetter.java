// Stand-in for a DivKit colour channel accessor.
package app.colorcommand;

final class RedGetter {
    static final RedGetter instance = new RedGetter();
}

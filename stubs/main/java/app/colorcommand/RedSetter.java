// Stand-in for a DivKit colour channel accessor.
package app.colorcommand;

final class RedSetter {
    static final RedSetter instance = new RedSetter();
}

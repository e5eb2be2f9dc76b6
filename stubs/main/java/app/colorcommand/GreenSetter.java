// Stand-in for a DivKit colour channel accessor.
package app.colorcommand;

final class GreenSetter {
    static final GreenSetter instance = new GreenSetter();
}

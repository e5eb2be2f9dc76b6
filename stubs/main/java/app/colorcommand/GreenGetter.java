// Stand-in for a DivKit colour channel accessor.
package app.colorcommand;

final class GreenGetter {
    static final GreenGetter instance = new GreenGetter();
}

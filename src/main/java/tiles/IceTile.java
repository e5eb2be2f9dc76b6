/*
 * Creates ice of code 10 whose density sets its layers.
 */
package tiles;

/** Ice of 1..5 layers, broken by matches in its cell; coloured ice only by gems of its colour. */
public class IceTile extends Tile {
    public IceTile(int density) {
        super(10, density, CELL_HIT, false);
    }

    /** Makes this a coloured ice that only gems of that colour break. */
    public IceTile withColor(int color) {
        // Returns this so the call can chain onto the constructor.
        targetId = color;
        return this;
    }
}

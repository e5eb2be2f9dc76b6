/*
 * Creates a blocking board object of code 5 whose density sets its layers.
 */
package tiles;

/** A box of 1..4 layers filling its cell, broken by matches next to it. */
public class BoxTile extends Tile {
    public BoxTile(int density) {
        super(5, density, NEAR_HIT, true);
    }
}

/*
 * Creates a blocking board object of code 7 whose density sets its layers.
 */
package tiles;

/** A block of 1..5 layers filling its cell, broken by matches next to it. */
public class BlockTile extends Tile {
    public BlockTile(int density) {
        super(7, density, NEAR_HIT, true);
    }
}

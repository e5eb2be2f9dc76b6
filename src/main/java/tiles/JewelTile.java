/*
 * Creates a jewel of code 9 whose density sets how many hits it takes.
 */
package tiles;

/** A jewel to collect, taken by 1..3 matches in its cell. */
public class JewelTile extends Tile {
    public JewelTile(int density) {
        super(9, density, CELL_HIT, false);
    }
}

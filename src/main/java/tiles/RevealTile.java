/*
 * Creates a one-layer object of code 11, hit only by a match in its own cell.
 */
package tiles;

/**
 * A hidden find (the fireflies under the drawers): it lies under a box, and once the box is gone
 * the next match in its cell collects it.
 */
public class RevealTile extends Tile {
    public RevealTile() {
        super(11, 1, CELL_HIT, false);
    }
}

/*
 * Creates a one-layer glass object of code 3, hit by matches in or next to its cell.
 */
package tiles;

/**
 * Glass holding the gem of its cell so it can't be moved or matched (the board locks the cell);
 * a match next to it breaks it and frees the gem.
 */
public class ChainTile extends Tile {
    public ChainTile() {
        super(3, 1, NEAR_HIT, false);
    }
}

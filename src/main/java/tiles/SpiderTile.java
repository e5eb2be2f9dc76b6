/*
 * Moves a beetle to a random free neighbour each turn until it is caught.
 */
package tiles;

import element.Cell;

import java.util.ArrayList;

/**
 * A beetle: each turn it runs to a free neighbouring cell; a match in its cell catches it. The big
 * one (size 2) takes two catches.
 */
public class SpiderTile extends Tile {
    public SpiderTile(int size) {
        // Size doubles as the layer count, so size 2 needs two hits; it also sets the scale, 1.0
        // rather than 0.7.
        super(8, size, CELL_HIT, false);
        setScale(size == 2 ? 1.0f : 0.7f);
    }

    @Override
    public ArrayList onTurn(Cell[][] cells) {
        if (cleared) return null;
        // Passing its own code keeps two beetles out of one cell; with no free neighbour the
        // beetle stays put.
        int[] n = freeNeighbour(cells, gridX, gridY, code);
        if (n != null) moveTo(cells, n[0], n[1]);
        return null;
    }
}

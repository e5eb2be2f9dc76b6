/*
 * Builds the exit portal: it links to its entrance, sits at the destination cell and is drawn at
 * 0.6 alpha.
 */
package teleport;

import element.Actor;
import tiles.Tile;

/** The red portal at DESTX, DESTY, where what enters its entrance (the sibling) comes out. */
public class TeleportExit extends Tile {
    public TeleportExit(Actor entrance, int destX, int destY) {
        super(0, 1, NO_HIT, false);
        sibling = entrance;
        setGridCoords(destX, destY);
        setAlpha(0.6f);
    }
}

/*
 * Variant of the moving bug, built with tile code 15, that leaves an IceTile of density 1 on each
 * cell it vacates instead of a SpiderTile.
 */
package generators;

import element.Actor;
import element.Cell;
import tiles.IceTile;

/** The big bug that leaves ice instead of small bugs. */
public class BugIceGenerator extends BugSpiderGenerator {
    public BugIceGenerator(int density) {
        super(15, density);
    }

    @Override
    protected Actor leave(Cell cell, int x, int y) {
        return cell.findPart(10) != null ? null : spawned(new IceTile(1), "ICE", x, y);
    }
}

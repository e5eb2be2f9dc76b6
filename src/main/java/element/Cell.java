/*
 * Keeps one board square: a child actor drawn with the cell region from the shared gem looks and
 * sized to the tile, plus a list of the objects lying on the square. The parts and partCodes lists
 * run in parallel, so an object's code sits at the same index as the object. addPart appends to
 * both lists, and removePart drops both entries together, so the two never drift apart.
 */
package element;

import java.util.ArrayList;

import context.LevelContext;
import enemies.GemLooks;

/**
 * A board cell: its ground sprite (the body), the level objects lying on it (parts, by type code)
 * and its zone, the side its gems fall to (GRAVITY: 0 down, 1 up, 2 left, 3 right).
 */
public class Cell extends Actor {
    private final int zoneType;
    private final Actor body;
    private final ArrayList parts = new ArrayList();
    /**
     * Runs parallel to parts. indexOf autoboxes its int argument, so findPart returns the first
     * object whose code is equal, even when several objects share that code.
     */
    private final ArrayList partCodes = new ArrayList();

    public Cell(int x, int y, int zoneType) {
        this.zoneType = zoneType;
        setSize(LevelContext.getInstance().tileSize, LevelContext.getInstance().tileSize);
        setPixelPosition(x, y);
        body = new Actor() {
        };
        body.setRegion(LevelContext.getInstance().gemLooks.getRegion(GemLooks.CELL_REGION));
        body.setSize(getWidth(), getHeight());
        body.setGridCoords(x, y);
        addChild(body);
    }

    public int getZoneType() {
        return zoneType;
    }

    public Actor getBody() {
        return body;
    }

    public void addPart(int code, Actor part) {
        parts.add(part);
        partCodes.add(code);
    }

    public void removePart(Actor part) {
        int i = parts.indexOf(part);
        if (i >= 0) {
            parts.remove(i);
            partCodes.remove(i);
        }
    }

    /** The object of that type code on this cell, or null. */
    public Actor findPart(int code) {
        int i = partCodes.indexOf(code);
        return i < 0 ? null : (Actor) parts.get(i);
    }

    public Actor getPart(int code) {
        return findPart(code);
    }

    public ArrayList getParts() {
        return parts;
    }
}

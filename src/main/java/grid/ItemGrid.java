/*
 * Lays out reward entries as one horizontal row inside a box sized from its parent. Each addEntry
 * builds a square cell holding the item's icon and an "x count" label. It then re-spaces every
 * cell, so the row stays evenly divided however many entries there are.
 */
package grid;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.assets.Fonts;
import app.textures.GameTextures;
import counter.IntPair;
import packs.BoosterCatalog;
import scene.graph.Actor;

/** A row of reward icons (item id, count), each with "x" and its count, spread evenly across. */
public class ItemGrid extends Actor {
    private final ArrayList cells = new ArrayList();

    public ItemGrid(Actor parent, float width, float height) {
        parent.addChild(this);
        // width and height are fractions of the parent's size, so the parent must already be sized
        // when this runs.
        setSize(width * parent.getWidth(), height * parent.getHeight());
    }

    public void addEntry(IntPair entry) {
        Actor cell = new Actor();
        addChild(cell);
        // Each cell is a square whose side is 80% of the row height.
        cell.setSize(getHeight() * 0.8f, getHeight() * 0.8f);
        Actor icon = cell.addRegionActor(iconFor(entry.getX()), 0.8f, 0.5f, 0.4f);
        icon.fitToSquare(0.8f);
        icon.setCenterPosition(0.5f, 0.4f);
        cell.addLabel(Fonts.fontMainMB, "x" + entry.getY(), 0.5f, 0.95f).setColorHex(0x3A352FFF);
        cells.add(cell);
        // Cell i is centred at (i + 0.5) / n of the width, so three cells sit at 1/6, 1/2 and 5/6.
        for (int i = 0; i < cells.size(); i++) {
            ((Actor) cells.get(i)).setCenterPosition((i + 0.5f) / cells.size(), 0.5f);
        }
    }

    // 0..3 the boosters, anything else gold.
    private static TextureRegion iconFor(int itemId) {
        return BoosterCatalog.isBooster(itemId) ? BoosterCatalog.boosterIcon(itemId) : GameTextures.sheetSpriteO;
    }
}

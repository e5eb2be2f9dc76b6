/*
 * A flask counts collected gems of its colour toward its capacity and finishes when full. It is an
 * AttributedSprite, not a Tile, yet it keeps the same size and placeholder look.
 */
package tiles;

import com.badlogic.gdx.Gdx;

import codes.TypeCodes;
import context.LevelContext;
import enemies.Gem;
import flask.AttributedSprite;

/**
 * An alchemical flask standing in its cell, filled by the collected gems of its colour (the board
 * flies each one over); density gems fill it, and a full flask is done.
 */
public class FlaskTile extends AttributedSprite {
    private final int capacity;
    private int filled;

    public FlaskTile(int color, int density) {
        targetId = color;
        capacity = density;
        float size = LevelContext.getInstance().tileSize * 0.9f;
        setSize(size, size);
        // Without a GL context, as in tests, no texture region is set.
        if (Gdx.gl != null) setRegion(TypeCodes.regionFor(16));
    }

    /** Takes a collected gem when it is of the flask's colour and the flask is not full yet. */
    public boolean take(Gem gem) {
        if (cleared || gem.getKind() != targetId) return false;
        filled++;
        // Example: with capacity 3, the third matching gem finishes the flask, and take refuses
        // any further gem once cleared is set.
        if (filled >= capacity) markFinished();
        return true;
    }

    public int getFilled() {
        return filled;
    }

    @Override
    public boolean isBlocking() {
        // While it stands uncleared in a cell, isFree treats that cell as taken.
        return !cleared;
    }
}

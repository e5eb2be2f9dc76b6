/*
 * Tracks one selected booster type and turns it into cleared cells for a tapped board position;
 * select starts a choice, cellsFor previews it, and spend or cancel ends it.
 */
package bonus;

/**
 * The booster chosen on the HUD and waiting for its cell: 0 hammer, 1 swap, 2 shuffle,
 * 3 lightning; -1 none. One item is spent per use.
 */
public class Bonus {
    public static final int HAMMER = 0, SWAP = 1, SHUFFLE = 2, LIGHTNING = 3;
    public int selected = -1;

    /** Picks a booster; false (nothing picked) when the player owns none of it. */
    public boolean select(int type, int owned) {
        // A pick while another booster is selected replaces it; a refused pick leaves the old
        // choice as it was.
        if (owned <= 0) return false;
        selected = type;
        return true;
    }

    public void cancel() {
        selected = -1;
    }

    /**
     * The cells (a cols*rows flag array, index x * rows + y) the selected booster clears when
     * played on (x, y): the cell for the hammer, its row and column for the lightning, none for
     * the others (the board swaps or mixes).
     */
    public boolean[] cellsFor(int x, int y, int cols, int rows) {
        // Column-major flags; with 3 cols and 4 rows, lightning at (1,2) sets indices 2, 6 and 10
        // for the row and 4 to 7 for the column.
        boolean[] cleared = new boolean[cols * rows];
        if (selected == HAMMER) cleared[x * rows + y] = true;
        // Runs to the larger dimension so one pass covers both lines, with each branch checking
        // its own bound.
        for (int i = 0; selected == LIGHTNING && i < Math.max(cols, rows); i++) {
            if (i < cols) cleared[i * rows + y] = true;
            if (i < rows) cleared[x * rows + i] = true;
        }
        return cleared;
    }

    /** The selected booster was played: the choice ends; returns the item to take one off. */
    public int spend() {
        // Returns -1 when nothing was selected.
        int type = selected;
        selected = -1;
        return type;
    }
}

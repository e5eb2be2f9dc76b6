/*
 * Keeps the board as three parallel width-by-height arrays for colour, bonus and lock, plus a list
 * of walls, and every rule reads and changes them in place. The methods fit one turn: canSwap and
 * isGoodSwap check a move, swap applies it, and findMatches groups the lines. blast, combine and
 * crystalSwap then collect cleared cells in a flat flag array indexed x*height+y, and applyGravity
 * and refill close the gaps. findMove and reshuffle keep a move available. Colours run from 0 to
 * gemTypes-1, and every colour choice comes from the Random passed in.
 */
package game;

import java.util.ArrayList;
import java.util.Random;

/**
 * The board's rules on plain numbers: gem colours and bonuses per cell, matches, bonus blasts,
 * gravity, refill, possible moves and reshuffle. GameBoard keeps the actors in step with it.
 * Bonus codes are the Gem trigger types: 1 row, 2 column, 3 bomb, 4 colour crystal.
 */
public class GemGrid {
    /**
     * Both markers are negative, so the colour >= 0 test in hasGem rejects them. isCell treats
     * HOLE cells as off the board, while EMPTY cells wait for gravity or refill.
     */
    public static final int HOLE = -2, EMPTY = -1;
    public static final int LINE_H = 1, LINE_V = 2, BOMB = 3, CRYSTAL = 4;

    public final int width, height;
    /**
     * Indexed [x][y]. A bonus is 0 for none or one of the codes above, and it is reset to 0
     * whenever setColor or setHole gives the cell a negative colour.
     */
    private final int[][] color, bonus;
    private final boolean[][] locked;
    /** Walls {x1, y1, x2, y2} between neighbouring cells. */
    private final ArrayList walls = new ArrayList();
    /**
     * lanePos reads 1 as up, 2 as left and 3 as right; any other value is treated as down.
     */
    private final int gravity;
    private int gemTypes;
    private final Random random;

    /** One group of matched cells and the bonus it leaves at (bonusX, bonusY), 0 for none. */
    public static class Match {
        public final ArrayList cells = new ArrayList();
        public int color, bonus, bonusX = -1, bonusY = -1;
    }

    public GemGrid(int width, int height, int gemTypes, int gravity, Random random) {
        this.width = width;
        this.height = height;
        // Clamped to at least 1 so nextInt(gemTypes) and % gemTypes never see zero.
        this.gemTypes = Math.max(1, gemTypes);
        this.gravity = gravity;
        this.random = random;
        color = new int[width][height];
        bonus = new int[width][height];
        locked = new boolean[width][height];
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Every cell starts EMPTY, so fillNoMatch can fill the whole board.
                color[x][y] = EMPTY;
            }
        }
    }

    public boolean isCell(int x, int y) {
        return x >= 0 && y >= 0 && x < width && y < height && color[x][y] != HOLE;
    }

    public void setHole(int x, int y) {
        color[x][y] = HOLE;
        bonus[x][y] = 0;
    }

    public int getColor(int x, int y) {
        // Cells outside the board read as HOLE, so neighbour lookups at the edges need no bounds
        // checks of their own.
        return isCell(x, y) ? color[x][y] : HOLE;
    }

    public void setColor(int x, int y, int c) {
        color[x][y] = c;
        // Unlike getColor, there is no bounds check here, so coordinates outside the arrays throw
        // ArrayIndexOutOfBoundsException.
        if (c < 0) bonus[x][y] = 0;
    }

    public int getBonus(int x, int y) {
        return isCell(x, y) ? bonus[x][y] : 0;
    }

    public void setBonus(int x, int y, int b) {
        bonus[x][y] = b;
    }

    /** A wall between two neighbouring cells: no swap and no fall crosses it. */
    public void setWall(int x1, int y1, int x2, int y2) {
        walls.add(new int[]{x1, y1, x2, y2});
    }

    private boolean walled(int x1, int y1, int x2, int y2) {
        for (int i = 0; i < walls.size(); i++) {
            int[] w = (int[]) walls.get(i);
            if ((w[0] == x1 && w[1] == y1 && w[2] == x2 && w[3] == y2) || (w[0] == x2 && w[1] == y2 && w[2] == x1 && w[3] == y1)) return true;
        }
        return false;
    }

    /** A locked cell keeps its gem: it is not swapped or matched, does not fall and stops what falls. */
    public void setLocked(int x, int y, boolean l) {
        locked[x][y] = l;
    }

    public boolean isLocked(int x, int y) {
        return isCell(x, y) && locked[x][y];
    }

    public int getGemTypes() {
        return gemTypes;
    }

    private boolean hasGem(int x, int y) {
        return isCell(x, y) && color[x][y] >= 0;
    }

    /** Same colour for matching; a crystal has no colour, a locked gem does not match. */
    private boolean same(int x, int y, int c) {
        // hasGem comes first, so cells off the board, holes and empty cells never match.
        return hasGem(x, y) && !locked[x][y] && bonus[x][y] != CRYSTAL && color[x][y] == c;
    }

    /** Fills every empty cell with a colour that makes no line of three. */
    public void fillNoMatch() {
        // Rows are filled in order, so the left and upper neighbours are already set when a cell
        // is chosen; right and lower neighbours that are still EMPTY fail same.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (color[x][y] == EMPTY) {
                    color[x][y] = colorNoMatch(x, y);
                }
            }
        }
    }

    private int colorNoMatch(int x, int y) {
        // The search starts at a random colour and wraps around. With gemTypes 5 and start 3, it
        // tries 3, 4, 0, 1, 2. If every colour would make a line, start is returned anyway.
        int start = random.nextInt(gemTypes);
        for (int i = 0; i < gemTypes; i++) {
            int c = (start + i) % gemTypes;
            if (!(same(x - 1, y, c) && same(x - 2, y, c)) && !(same(x + 1, y, c) && same(x + 2, y, c))
                    && !(same(x - 1, y, c) && same(x + 1, y, c)) && !(same(x, y - 1, c) && same(x, y - 2, c))
                    && !(same(x, y + 1, c) && same(x, y + 2, c)) && !(same(x, y - 1, c) && same(x, y + 1, c))) {
                return c;
            }
        }
        return start;
    }

    private int runLength(int x, int y, int dx, int dy) {
        // n includes the start cell, and counting stops at the first cell that is not the same
        // colour, which includes locked cells, crystals, holes and the board edge.
        int c = color[x][y], n = 1;
        while (same(x + dx * n, y + dy * n, c)) n++;
        return n;
    }

    /**
     * Finds the lines of three or more and groups lines that share a cell. A group with a line of
     * five leaves a crystal, a crossing group of five or more a bomb, a line of four a line bonus
     * along it. The bonus goes to the moved cell (mx, my) when it is in the group, else the middle.
     */
    public ArrayList findMatches(int mx, int my) {
        // Group ids are 1-based, and 0 means not yet grouped. longest and horizontalLongest are
        // indexed by group id and sized width*height+1 because there is at most one new group per
        // cell.
        int[][] group = new int[width][height];
        ArrayList groups = new ArrayList();
        boolean[][] hRun = new boolean[width][height], vRun = new boolean[width][height];
        int[] longest = new int[width * height + 1];
        boolean[] horizontalLongest = new boolean[width * height + 1];
        for (int dir = 0; dir < 2; dir++) {
            int dx = dir == 0 ? 1 : 0, dy = 1 - dx;
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // A cell is only the start of a run when the cell before it in this direction
                    // does not match, so each run is measured once.
                    if (!hasGem(x, y) || locked[x][y] || bonus[x][y] == CRYSTAL || same(x - dx, y - dy, color[x][y])) continue;
                    int n = runLength(x, y, dx, dy);
                    if (n < 3) continue;
                    int g = 0;
                    // The run takes the id of the first already grouped cell it covers, so a
                    // vertical run that crosses a horizontal one joins its group.
                    for (int i = 0; i < n && g == 0; i++) g = group[x + dx * i][y + dy * i];
                    if (g == 0) {
                        Match m = new Match();
                        m.color = color[x][y];
                        groups.add(m);
                        g = groups.size();
                    }
                    for (int i = 0; i < n; i++) {
                        int cx = x + dx * i, cy = y + dy * i;
                        // A cell already in the group is not added again, so a crossing cell
                        // appears once in cells.
                        if (group[cx][cy] == 0) {
                            group[cx][cy] = g;
                            ((Match) groups.get(g - 1)).cells.add(new int[]{cx, cy});
                        }
                        // These flags record which directions pass through a cell; a cell with
                        // both is a crossing.
                        if (dir == 0) hRun[cx][cy] = true; else vRun[cx][cy] = true;
                    }
                    if (n > longest[g]) {
                        longest[g] = n;
                        horizontalLongest[g] = dir == 0;
                    }
                }
            }
        }
        for (int g = 1; g <= groups.size(); g++) {
            Match m = (Match) groups.get(g - 1);
            boolean crossed = false;
            for (int i = 0; i < m.cells.size(); i++) {
                int[] c = (int[]) m.cells.get(i);
                if (hRun[c[0]][c[1]] && vRun[c[0]][c[1]]) crossed = true;
            }
            // The checks go in priority order. A line of five makes a crystal even if it crosses
            // another line. An L of three plus three sharing a corner has 5 cells, crosses and has
            // longest 3, so it makes a bomb. A straight horizontal four makes LINE_H, and a plain
            // three makes no bonus.
            if (longest[g] >= 5) m.bonus = CRYSTAL;
            else if (crossed && m.cells.size() >= 5) m.bonus = BOMB;
            else if (longest[g] == 4) m.bonus = horizontalLongest[g] ? LINE_H : LINE_V;
            if (m.bonus == 0) continue;
            // The middle cell of the list is the default spot. The last crossing cell overrides
            // it, and the moved cell overrides both when it lies in this group.
            int[] at = (int[]) m.cells.get(m.cells.size() / 2);
            if (crossed) {
                for (int i = 0; i < m.cells.size(); i++) {
                    int[] c = (int[]) m.cells.get(i);
                    if (hRun[c[0]][c[1]] && vRun[c[0]][c[1]]) at = c;
                }
            }
            // The bounds test lets callers pass -1, -1 for no moved cell, as reshuffle does.
            if (mx >= 0 && my >= 0 && mx < width && my < height && group[mx][my] == g) at = new int[]{mx, my};
            m.bonusX = at[0];
            m.bonusY = at[1];
        }
        return groups;
    }

    /**
     * Adds to cleared (a width*height flag array) the cells a bonus at (x, y) blasts, following
     * any bonus it reaches. A crystal takes every gem of crystalColor.
     */
    public void blast(int x, int y, boolean[] cleared, int crystalColor) {
        // blast only sets flags; clearing the colour and bonus arrays is left to the caller.
        int b = getBonus(x, y);
        mark(x, y, cleared);
        if (b == LINE_H || b == LINE_V) {
            // The loop covers the bonus cell's row or column, and each cell goes through markChain
            // so any bonus it reaches sets off its own blast.
            for (int i = 0; i < (b == LINE_H ? width : height); i++) {
                markChain(b == LINE_H ? i : x, b == LINE_H ? y : i, cleared);
            }
        } else if (b == BOMB) {
            // Radius 1 gives the 3x3 square; cells off the board are dropped by mark's isCell
            // test.
            area(x, y, 1, cleared);
        } else if (b == CRYSTAL) {
            for (int cx = 0; cx < width; cx++) {
                for (int cy = 0; cy < height; cy++) {
                    // same skips locked gems and crystals, so those stay even when they have the
                    // chosen colour.
                    if (same(cx, cy, crystalColor)) markChain(cx, cy, cleared);
                }
            }
        }
    }

    private void area(int x, int y, int r, boolean[] cleared) {
        for (int cx = x - r; cx <= x + r; cx++) {
            for (int cy = y - r; cy <= y + r; cy++) {
                markChain(cx, cy, cleared);
            }
        }
    }

    private boolean mark(int x, int y, boolean[] cleared) {
        // The flat index is x*height+y, so with height 8 the cell (2,3) is index 19. Returning
        // false for an already flagged cell stops chained bonuses from setting each other off
        // again, which ends the recursion.
        if (!isCell(x, y) || cleared[x * height + y]) return false;
        cleared[x * height + y] = true;
        return true;
    }

    private void markChain(int x, int y, boolean[] cleared) {
        if (mark(x, y, cleared) && getBonus(x, y) != 0) {
            // The flag is cleared here and blast sets it again before spreading. A crystal reached
            // by a chain uses the most common colour at that moment.
            cleared[x * height + y] = false;
            blast(x, y, cleared, mostCommonColor());
        }
    }

    /** The cells two swapped bonuses clear together. */
    public boolean[] combine(int x1, int y1, int x2, int y2) {
        boolean[] cleared = new boolean[width * height];
        int a = getBonus(x1, y1), b = getBonus(x2, y2);
        // Both swapped cells are always cleared, whatever the pair is.
        mark(x1, y1, cleared);
        mark(x2, y2, cleared);
        if (a == CRYSTAL && b == CRYSTAL) {
            // Two crystals clear every cell on the board, chaining any bonus they reach.
            for (int x = 0; x < width; x++) for (int y = 0; y < height; y++) markChain(x, y, cleared);
        } else if (a == CRYSTAL || b == CRYSTAL) {
            // The colour comes from the non-crystal cell. Plain gems of that colour become bombs
            // or, if the other bonus is not a bomb, alternating line bonuses. For example, (2,3)
            // gives 5%2+1 = 2, which is LINE_V. These bonuses are written into the board and then
            // blasted.
            int other = a == CRYSTAL ? b : a, ox = a == CRYSTAL ? x2 : x1, oy = a == CRYSTAL ? y2 : y1;
            int c = color[ox][oy];
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    if (same(x, y, c) && bonus[x][y] == 0) bonus[x][y] = other == BOMB ? BOMB : (x + y) % 2 + 1;
                }
            }
            for (int x = 0; x < width; x++) for (int y = 0; y < height; y++) if (same(x, y, c)) markChain(x, y, cleared);
        } else if (a == BOMB && b == BOMB) {
            // Radius 2 around the second cell gives a 5x5 square.
            area(x2, y2, 2, cleared);
        } else if (a == BOMB || b == BOMB) {
            // A bomb with a line clears three rows and three columns centred on the second cell. A
            // single index up to max(width, height) covers both directions, and out-of-range cells
            // are ignored by mark.
            for (int i = -1; i <= 1; i++) {
                for (int k = 0; k < Math.max(width, height); k++) {
                    markChain(k, y2 + i, cleared);
                    markChain(x2 + i, k, cleared);
                }
            }
        } else {
            // Two line bonuses clear the full row and column through the second cell.
            for (int k = 0; k < Math.max(width, height); k++) {
                markChain(k, y2, cleared);
                markChain(x2, k, cleared);
            }
        }
        return cleared;
    }

    /** A crystal swapped with a plain gem clears that gem's colour. */
    public boolean[] crystalSwap(int cx, int cy, int gemColor) {
        boolean[] cleared = new boolean[width * height];
        blast(cx, cy, cleared, gemColor);
        return cleared;
    }

    public int mostCommonColor() {
        // Colours at or above count.length are not counted. The strict > keeps the lower colour on
        // ties, so counts {4,6,6} give 1. Crystals are skipped because they have no colour.
        int[] count = new int[gemTypes + 1];
        int best = 0;
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                if (hasGem(x, y) && bonus[x][y] != CRYSTAL && color[x][y] < count.length) count[color[x][y]]++;
            }
        }
        for (int c = 1; c < count.length; c++) if (count[c] > count[best]) best = c;
        return best;
    }

    public boolean isNeighbour(int x1, int y1, int x2, int y2) {
        // A Manhattan distance of exactly 1 rejects diagonal cells and the same cell.
        return Math.abs(x1 - x2) + Math.abs(y1 - y2) == 1;
    }

    public boolean canSwap(int x1, int y1, int x2, int y2) {
        // hasGem runs before the locked lookups, so the arrays are only read in bounds.
        return isNeighbour(x1, y1, x2, y2) && hasGem(x1, y1) && hasGem(x2, y2) && !locked[x1][y1] && !locked[x2][y2] && !walled(x1, y1, x2, y2);
    }

    public void swap(int x1, int y1, int x2, int y2) {
        // Colour and bonus move together, while lock flags and walls stay with the cell.
        int c = color[x1][y1], b = bonus[x1][y1];
        color[x1][y1] = color[x2][y2];
        bonus[x1][y1] = bonus[x2][y2];
        color[x2][y2] = c;
        bonus[x2][y2] = b;
    }

    /** A swap counts when it makes a line, or both are bonuses, or one is a crystal. */
    public boolean isGoodSwap(int x1, int y1, int x2, int y2) {
        if (!canSwap(x1, y1, x2, y2)) return false;
        int a = bonus[x1][y1], b = bonus[x2][y2];
        if ((a != 0 && b != 0) || a == CRYSTAL || b == CRYSTAL) return true;
        // The trial swap is undone before returning, so the board is unchanged. Only the two
        // swapped cells are checked because a swap can only make lines through them.
        swap(x1, y1, x2, y2);
        boolean good = lineAt(x1, y1) || lineAt(x2, y2);
        swap(x1, y1, x2, y2);
        return good;
    }

    private boolean lineAt(int x, int y) {
        if (!hasGem(x, y) || locked[x][y] || bonus[x][y] == CRYSTAL) return false;
        int c = color[x][y];
        int h = 1, v = 1;
        // Both directions count together with the cell itself, so two matches to the left and one
        // to the right give h = 4.
        for (int i = 1; same(x - i, y, c); i++) h++;
        for (int i = 1; same(x + i, y, c); i++) h++;
        for (int i = 1; same(x, y - i, c); i++) v++;
        for (int i = 1; same(x, y + i, c); i++) v++;
        return h >= 3 || v >= 3;
    }

    /** A good swap {x1, y1, x2, y2}, or null when the board has no move. */
    public int[] findMove() {
        // Only right and lower partners are tried, so each pair is checked once. Partners off the
        // board fail canSwap through hasGem.
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                if (isGoodSwap(x, y, x + 1, y)) return new int[]{x, y, x + 1, y};
                if (isGoodSwap(x, y, x, y + 1)) return new int[]{x, y, x, y + 1};
            }
        }
        return null;
    }

    /** Cell of lane l at depth i, depth 0 being where gems fall to (GRAVITY 0 down, 1 up, 2 left, 3 right). */
    private int[] lanePos(int l, int i) {
        // With width 6 and height 8, gravity 0 maps lane 2 at depth 0 to (2,7), and gravity 3 maps
        // it to (5,2).
        switch (gravity) {
            case 1: return new int[]{l, i};
            case 2: return new int[]{i, l};
            case 3: return new int[]{width - 1 - i, l};
            default: return new int[]{l, height - 1 - i};
        }
    }

    /**
     * Moves gems toward the gravity side over empty cells; holes are passed over, locked cells
     * stop them. Returns the moves {fromX, fromY, toX, toY}.
     */
    public ArrayList applyGravity() {
        ArrayList moves = new ArrayList();
        boolean vertical = gravity == 0 || gravity == 1;
        int lanes = vertical ? width : height, depth = vertical ? height : width;
        for (int l = 0; l < lanes; l++) {
            // free is the depth of the nearest empty slot in the current stretch, or -1 when there
            // is none. Depth 0 is scanned first.
            int free = -1;
            for (int i = 0; i < depth; i++) {
                int[] p = lanePos(l, i);
                int x = p[0], y = p[1];
                // A hole leaves free unchanged, so gems fall past it.
                if (color[x][y] == HOLE) continue;
                int[] below = i > 0 ? lanePos(l, i - 1) : null;
                // A wall toward depth 0 starts a new stretch, so nothing falls through it.
                if (below != null && walled(x, y, below[0], below[1])) free = -1;
                if (locked[x][y]) {
                    free = -1;
                } else if (color[x][y] == EMPTY) {
                    if (free < 0) free = i;
                } else if (free >= 0) {
                    int[] t = lanePos(l, free);
                    while (color[t[0]][t[1]] != EMPTY) t = lanePos(l, ++free);
                    color[t[0]][t[1]] = color[x][y];
                    bonus[t[0]][t[1]] = bonus[x][y];
                    color[x][y] = EMPTY;
                    bonus[x][y] = 0;
                    // The moves are listed lane by lane in scan order.
                    moves.add(new int[]{x, y, t[0], t[1]});
                    free++;
                }
            }
        }
        return moves;
    }

    /** Puts random colours into the empty cells; returns the cells filled. */
    public ArrayList refill() {
        ArrayList filled = new ArrayList();
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                if (color[x][y] == EMPTY) {
                    // Refill colours are plain random values and may form lines, unlike
                    // fillNoMatch.
                    color[x][y] = random.nextInt(gemTypes);
                    bonus[x][y] = 0;
                    filled.add(new int[]{x, y});
                }
            }
        }
        return filled;
    }

    /**
     * Mixes the colours of the free gems (bonuses stay) until no line stands and a move exists.
     * Returns false when no such order was found.
     */
    public boolean reshuffle() {
        ArrayList free = new ArrayList();
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Only plain, unlocked gems are mixed, so bonus and locked gems keep their
                // colours.
                if (hasGem(x, y) && !locked[x][y] && bonus[x][y] == 0) free.add(new int[]{x, y});
            }
        }
        for (int tries = 0; tries < 100; tries++) {
            // A Fisher–Yates pass over the free cells swaps colours only, so each colour keeps its
            // count.
            for (int i = free.size() - 1; i > 0; i--) {
                int[] a = (int[]) free.get(i), b = (int[]) free.get(random.nextInt(i + 1));
                int c = color[a[0]][a[1]];
                color[a[0]][a[1]] = color[b[0]][b[1]];
                color[b[0]][b[1]] = c;
            }
            // After 51 failed tries, the free cells are emptied and refilled by fillNoMatch, which
            // can change the colour counts.
            if (tries > 50) {
                for (int i = 0; i < free.size(); i++) setColor(((int[]) free.get(i))[0], ((int[]) free.get(i))[1], EMPTY);
                fillNoMatch();
            }
            // Success needs both no standing line and at least one move. After 100 tries the board
            // keeps its last order and false is returned.
            if (findMatches(-1, -1).isEmpty() && findMove() != null) return true;
        }
        return false;
    }
}

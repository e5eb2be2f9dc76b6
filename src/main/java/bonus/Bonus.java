package bonus;

/**
 * The booster chosen on the HUD and waiting for its cell: 0 hammer, 1 swap, 2 shuffle,
 * 3 lightning; -1 none.
 */
public class Bonus {
    public int selected = -1;
}

/*
 * The reasons a level can end. TYPE_NONE is the first constant, with ordinal 0.
 */
package direction;

public enum EndReason {
    TYPE_NONE, TYPE_TURNS_ENDED, TYPE_GRID_FILLED, TYPE_BARRIERS_OVERFLOW, TYPE_SURRENDER, TYPE_BOMBS_TIMER_OUT
}

/*
 * Names the two sides that dialogue steps refer to.
 */
package steps;

/** The side of a dialogue scene a step speaks from or acts on. */
public enum Side {
    LEFT, RIGHT
}

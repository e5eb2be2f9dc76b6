/*
 * Supplies one value as an untyped Object through getValue.
 */
package app.data;

public interface ValueProvider {
    Object getValue();
}

/*
 * Read-only wheel measurements: count, index, offset and scale.
 */
package ui;

public interface WheelMetrics {
    public int getCount();
    public float getOffset();
    public float getScale();
    public int getIndex();
}

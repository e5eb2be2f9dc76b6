/*
 * Holds a box's position and size plus a horizontal cursor that updatePosition moves forward using
 * count, bonus and the row width from LevelContext.
 */
package counter;

import context.LevelContext;

public class LayoutItem {
    public int x;
    public int width;
    public int y;
    public int height;
    public int cursorX;
    public int bonus;
    public int count;
    public float ratio;

    public LayoutItem(int x, int width, int y, int height) {
        this.x = x;
        this.width = width;
        this.y = y;
        this.height = height;
    }

    /**
     * With count 0, width 10 and no bonus, cursorX gains 5 and then 1. With count 2 it gains
     * rowWidth - width plus 16, then any positive bonus. The float sum is cast back to int.
     */
    public void updatePosition() {
        if (count > 0) {
            cursorX += LevelContext.getInstance().rowWidth - width;
        } else {
            cursorX += width / 2.0f;
        }
        cursorX += count * 8;
        if (bonus > 0) {
            cursorX += bonus;
        }
        if (count == 0) {
            cursorX += 1;
        }
    }
}

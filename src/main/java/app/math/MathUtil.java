/*
 * Float-typed wrappers around java.lang.Math trigonometry that compute in double and narrow each
 * result to float.
 */
package app.math;

public abstract class MathUtil {
    public static float atan2(float y, float x) {
        return (float) Math.atan2(y, x);
    }

    public static float cos(float radians) {
        return (float) Math.cos(radians);
    }

    public static float cosDegrees(float degrees) {
        // Converts degrees to radians with a float approximation of pi/180, so 90 degrees becomes
        // about 1.5708 radians.
        return (float) Math.cos(degrees * 0.017453292f);
    }

    public static float sin(float radians) {
        return (float) Math.sin(radians);
    }

    public static float sinDegrees(float degrees) {
        return (float) Math.sin(degrees * 0.017453292f);
    }
}

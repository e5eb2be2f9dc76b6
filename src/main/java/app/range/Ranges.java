/*
 * Static range helpers that hold no state and forward each call unchanged to the same-named static
 * on RangeBase, except rangeOf, which goes to RangeFactory; being abstract, the class is used only
 * through these statics.
 */
package app.range;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

/**
 * API wrapper class for package.
 */
public abstract class Ranges extends RangeBase {

    /**
     * The returned RangeTest comes from RangeFactory rather than RangeBase.
     */
    public static RangeTest rangeOf(float _left, float right) {
        return RangeFactory.rangeOf(_left, right);
    }

    public static float maxOf(float a, float b) {
        return RangeBase.maxOf(a, b);
    }

    /**
     * Java picks among the maxOf and minOf overloads by static argument types, so an int with a
     * long widens to the long version.
     */
    public static int maxOf(int a, int b) {
        return RangeBase.maxOf(a, b);
    }

    public static long maxOf(long a, long b) {
        return RangeBase.maxOf(a, b);
    }

    public static float minOf(float a, float b) {
        return RangeBase.minOf(a, b);
    }

    public static int minOf(int a, int b) {
        return RangeBase.minOf(a, b);
    }

    public static long minOf(long a, long b) {
        return RangeBase.minOf(a, b);
    }

    /**
     * clamp(5, 0, 3) with int literals calls the int overload, while clamp(5.0, 0, 3) widens the
     * ints and calls this double one.
     */
    public static double clamp(double value, double minimumValue, double maximumValue) {
        return RangeBase.clamp(value, minimumValue, maximumValue);
    }

    public static float clamp(float value, float minimumValue, float maximumValue) {
        return RangeBase.clamp(value, minimumValue, maximumValue);
    }

    public static int clamp(int value, int minimumValue, int maximumValue) {
        return RangeBase.clamp(value, minimumValue, maximumValue);
    }

    public static long clamp(long value, long minimumValue, long maximumValue) {
        return RangeBase.clamp(value, minimumValue, maximumValue);
    }

    public static IntProgression intRange(int start, int endInclusive) {
        return RangeBase.intRange(start, endInclusive);
    }

    /**
     * Takes an existing progression as receiver, so it chains after intRange.
     */
    public static IntProgression step(IntProgression receiver, int step) {
        return RangeBase.step(receiver, step);
    }

    public static IntRange intRangeUntil(int start, int endExclusive) {
        return RangeBase.intRangeUntil(start, endExclusive);
    }
}

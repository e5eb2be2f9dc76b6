// Stand-in for the Kotlin ranges facade part (RangesKt___RangesKt).
package app.range;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public abstract class RangeBase {
    static float maxOf(float a, float b) { return Math.max(a, b); }
    static int maxOf(int a, int b) { return Math.max(a, b); }
    static long maxOf(long a, long b) { return Math.max(a, b); }
    static float minOf(float a, float b) { return Math.min(a, b); }
    static int minOf(int a, int b) { return Math.min(a, b); }
    static long minOf(long a, long b) { return Math.min(a, b); }
    static double clamp(double v, double min, double max) { return RangesKt.coerceIn(v, min, max); }
    static float clamp(float v, float min, float max) { return RangesKt.coerceIn(v, min, max); }
    static int clamp(int v, int min, int max) { return RangesKt.coerceIn(v, min, max); }
    static long clamp(long v, long min, long max) { return RangesKt.coerceIn(v, min, max); }
    static IntProgression intRange(int start, int endInclusive) { return new IntRange(start, endInclusive); }
    static IntProgression step(IntProgression p, int step) { return RangesKt.step(p, step); }
    static IntRange intRangeUntil(int start, int endExclusive) { return RangesKt.until(start, endExclusive); }
}

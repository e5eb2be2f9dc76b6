// Stand-in for the Kotlin ranges factory of float ranges.
package app.range;

final class RangeFactory {
    static RangeTest rangeOf(float lower, float upper) { return new FloatRange(lower, upper); }
}

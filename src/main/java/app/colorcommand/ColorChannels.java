/*
 * Converts between 8-bit color channel values 0–255 and fractions 0.0–1.0, throwing
 * IllegalArgumentException for anything outside those ranges.
 */
package app.colorcommand;

public abstract class ColorChannels {
    
    public static final double channelToFraction(int channelValue) {
        return checkedChannelToFraction(channelValue);
    }

    public static final int fractionToChannel(double value) {
        return checkedFractionToChannel(value);
    }

    private static final double checkedChannelToFraction(int channelValue) {
        if (channelValue < 0 || channelValue >= 256) 
            throw new IllegalArgumentException("Value out of channel range 0..255");
        return (double)channelValue / 255.0f;
    }

    private static final int checkedFractionToChannel(double value) {
        // The range check keeps the rounded result within 0–255: 0.5 gives 127.5 + 0.5 = 128, and
        // 1.0 gives 255.5, which the cast truncates to 255.
        if (value < 0.0 || value > 1.0)
            throw new IllegalArgumentException();
        // rounds to the nearest channel value
        return (int)(255.0f * value + 0.5f);
    }
    
}

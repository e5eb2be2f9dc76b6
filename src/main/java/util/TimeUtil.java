/*
 * Computes an offer's expiry as the current time plus one or three days, in milliseconds.
 */
package util;

/** Expiry times of the timed endless-lives offers. */
public class TimeUtil {
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** 2: energy_day (one day), 3: energy_three_days (three days). */
    public static long futureTime(int code) {
        // Any code other than 3 gets one day, which is 86,400,000 ms.
        return System.currentTimeMillis() + (code == 3 ? 3 * DAY : DAY);
    }
}

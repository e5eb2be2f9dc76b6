/*
 * Wraps one TimedTask and turns each sendTimed call into a startLimited call with fixed timing.
 */
package app.timing;

import java.util.concurrent.TimeUnit;

public class TimeoutNotifier {
    private final TimedTask target;

    public TimeoutNotifier(TimedTask task) {
        this.target = task;
    }

    public void sendTimed(String name, long value, TimeUnit unit) {
        // The value becomes a millisecond delay, so 2 SECONDS gives 2000; period 1, total 10000 ms
        // and limit 50 are fixed.
        target.startLimited(name, unit.toMillis(value), 1, 10 * 1000, TimeUnit.MILLISECONDS, 50);
    }
}

package app.timing;

import java.util.concurrent.TimeUnit;

public abstract class TimeoutForwarder {

    /**
     * Stateless pass-through: each argument goes to task.startLimited in the same order.
     */
    public static void forward(TimedTask task, String name, long delay, long period, long total, TimeUnit unit, int limit) {
        task.startLimited(name, delay, period, total, unit, limit);
    }
}

package app.timing;

import java.util.concurrent.TimeUnit;

public abstract class TimeoutForwarder {

    /**
     * Stateless pass-through: each argument goes to task.start in the same order, and the int
     * limit widens into start's final long parameter.
     */
    public static void forward(TimedTask task, String name, long delay, long period, long total, TimeUnit unit, int limit) {
        task.start(name, delay, period, total, unit, limit);
    }
}

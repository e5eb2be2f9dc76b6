/*
 * Starts named timed jobs; start ends with a startAt value, while startLimited takes an int limit
 * instead.
 */
package app.timing;

import java.util.concurrent.TimeUnit;

public interface TimedTask {

    void start(String name, long delay, long period, long total, TimeUnit unit, long startAt);

    void startLimited(String name, long delay, long period, long total, TimeUnit unit, int limit);
}

// Stand-in for an SDK logger interface.
package logging;

public interface Logger {
    enum Level { DEBUG, INFO, WARN, ERROR }

    Level getMinLevel();

    void log(Level level, String tag, String msg, long time);
}

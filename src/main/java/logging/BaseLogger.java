/*
 * Filters log entries by a minimum level and an optional tag set, formats each accepted message
 * once, then routes it to one of four abstract sinks chosen by level. Subclasses supply
 * formatMessage and the four level methods.
 */
package logging;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseLogger implements Logger {

    // Fields
    private final Logger.Level minLevel;
    /**
     * Null means no tag filter; otherwise it is a private HashSet copy, so later changes to the
     * caller's list have no effect.
     */
    private final Set allowedTags;

    // Constructors
    public BaseLogger(Logger.Level level, List tags) {
        allowedTags = tags != null ? new HashSet(tags) : null;
        minLevel = level;
    }

    // Properties

    @Override
    public Logger.Level getMinLevel() {
        return minLevel;
    }

    // Methods

    @Override
    public void log(Logger.Level level, String tag, String msg, long time) {
        if (isLoggable(level, tag)) {
            // Formatting runs only after the filter passes, so rejected entries are never
            // formatted.
            msg = formatMessage(level, tag, msg, time);
            switch (level) {
                case ERROR:
                    error(tag, msg);
                    break;

                case WARN:
                    warn(tag, msg);
                    break;

                case INFO:
                    info(tag, msg);
                    break;

                case DEBUG:
                    debug(tag, msg);
                    break;

                // Any other Level constant that passes isLoggable ends here and throws.
                default:
                    throw new RuntimeException("Should not reach here!");
            }
        }
    }

    // Tags are only filtered for DEBUG and lower levels
    protected boolean isLoggable(Logger.Level level, String tag) {
        // Example: with minLevel DEBUG and tags ["net"], a DEBUG entry tagged "ui" is dropped,
        // while the same call at a level declared after DEBUG passes whatever its tag; levels
        // declared before minLevel are always dropped.
        return level.ordinal() >= minLevel.ordinal() && (allowedTags == null || level.ordinal() > Logger.Level.DEBUG.ordinal() || allowedTags.contains(tag));
    }

    protected abstract String formatMessage(Logger.Level level, String tag, String msg, long time);

    protected abstract void debug(String tag, String msg);
    
    protected abstract void error(String tag, String msg);

    protected abstract void info(String tag, String msg);

    protected abstract void warn(String tag, String msg);
}

package app.logging;

import android.util.Log;

/**
 * Static front end for one shared LogDispatcher. Filters added here apply to every message, and
 * logError goes through logFormatted at ERROR level with no throwable.
 */
public final class Logger {
    public static LogDispatcher rootLogger = new LogDispatcher();

    public static void addFilter(LogFilter filter) {
        LogDispatcher dispatcher = rootLogger;
        if (filter == null) {
            throw new NullPointerException();
        }
        dispatcher.filters.add(filter);
    }

    public static void logError(String format, Object... args) {
        rootLogger.logFormatted(Log.ERROR, null, format, args);
    }
}

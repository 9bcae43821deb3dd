package app.logging;

/**
 * Decides for each level and tag whether a message reaches the formatter.
 */
public interface LogFilter {
    /**
    * Throwing an exception from LogFilter#isLoggable will cause the whole call processing to fail.
    */
    boolean isLoggable(int level, String tag);
}

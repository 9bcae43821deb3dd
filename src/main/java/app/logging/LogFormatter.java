/*
 * Implementations decide where a message with its level and tag ends up.
 */
package app.logging;

/** Writes one message that passed a LogFilter. */
public interface LogFormatter {
    void log(int level, String tag, String msg);
}

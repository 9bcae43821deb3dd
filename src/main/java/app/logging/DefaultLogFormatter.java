/*
 * Sends every message, whatever its level or tag, straight to one SystemLogPrinter.
 */
package app.logging;

/** Hands each message to the system log through SystemLogPrinter. */
public class DefaultLogFormatter implements LogFormatter {
    public final SystemLogPrinter printer = new SystemLogPrinter();

    @Override
    public void log(int level, String tag, String msg) {
        printer.printLog(level, tag, msg);
    }
}

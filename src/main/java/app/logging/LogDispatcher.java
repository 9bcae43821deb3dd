/*
 * Formats log messages and passes them out to registered filters. Callers use logFormatted, which
 * takes a one-shot per-thread tag and formats only when arguments are given. It then calls
 * logMessage, which appends any throwable's stack trace and replaces empty text with a
 * placeholder. Finally, each filter that accepts the level and tag passes the text to its wrapped
 * formatter.
 */
package app.logging;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LogDispatcher {
    /**
     * Read once per logFormatted call and then removed, so a tag set on a thread applies to just
     * the next message.
     */
    public final ThreadLocal<String> currentTag = new ThreadLocal<String>();

    public final List<LogFilter> filters = new ArrayList<LogFilter>();


    public void logDebugObject(Object obj){
        // Arrays are rendered element by element, so an int array of 1 and 2 becomes "[1, 2]";
        // Object arrays use deepToString, which also expands nested arrays.
        String msg = obj == null ? "null" : !obj.getClass().isArray() ? obj.toString()
                        : obj instanceof boolean[] ? Arrays.toString((boolean[]) obj)
                        : obj instanceof byte[] ? Arrays.toString((byte[]) obj)
                        : obj instanceof char[] ? Arrays.toString((char[]) obj)
                        : obj instanceof short[] ? Arrays.toString((short[]) obj)
                        : obj instanceof int[] ? Arrays.toString((int[]) obj)
                        : obj instanceof long[] ? Arrays.toString((long[]) obj)
                        : obj instanceof float[] ? Arrays.toString((float[]) obj)
                        : obj instanceof double[] ? Arrays.toString((double[]) obj)
                        : obj instanceof Object[] ? Arrays.deepToString((Object[]) obj)
                        : "Couldn't find a correct type for the object";
        logFormatted(Log.DEBUG, null, msg);
    };

    /**
     * Both entry points lock this dispatcher, and the lock is reentrant, so logFormatted can call
     * in here while already holding it.
     */
    public synchronized void logMessage(int level, String tag, String msg, Throwable throwable) {
        // With msg "failed" and an exception, the result is "failed : " followed by the stack
        // trace.
        if(throwable != null && msg != null) {
            msg += " : " + Log.getStackTraceString(throwable);
        } else if(throwable != null && msg == null) {
            msg = Log.getStackTraceString(throwable);
        }
        if(msg == null || msg.length() == 0) {
            msg = "Empty/NULL log message";
        }
        for (LogFilter filter : filters) {
            if (filter.isLoggable(level, tag) ) {
                ((DefaultLogFormatter)((LogFilterWrapper) filter).delegate).log(level,tag,msg);
            }
        }
    }

    public final synchronized void logFormatted(int level, Throwable throwable, String format, Object... args) {
        if (format == null) throw new NullPointerException();
        String tag = currentTag.get();
        if (tag != null) currentTag.remove();
        // Without arguments the format is used verbatim, so a literal % in it is not interpreted.
        String message = args == null || args.length == 0 ? format : String.format(format, args);
        logMessage(level,tag,message,throwable);
    }
}

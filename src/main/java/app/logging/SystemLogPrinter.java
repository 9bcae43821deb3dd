package app.logging;

import android.util.Log;

/**
 * Writes a message to Android's log, rejecting null text and using NO_TAG when no tag is given.
 */
public class SystemLogPrinter {
    public void printLog(int level, String tag, String msg){
        if (msg == null) throw new NullPointerException();
        Log.println(level, tag == null ? "NO_TAG" : tag, msg);
    }
}

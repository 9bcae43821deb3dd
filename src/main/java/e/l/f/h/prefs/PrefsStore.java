/*
 * Keeps one shared wrapper around the app's private preferences file, which is named after the
 * package, and reads string values from it. Callers obtain the wrapper through getInstance before
 * reading.
 */
package e.l.f.h.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    public static PrefsStore instance;

    public static SharedPreferences preferences;

    public PrefsStore(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE);
    }

    /**
     * The instance is created once, on the first call, and later calls ignore their context
     * argument.
     */
    public static synchronized PrefsStore getInstance(Context mContext) {
        if (instance == null) {
            instance = new PrefsStore(mContext);
        }
        return instance;
    }

    public String getString(String key) {
        String value = null;
        synchronized (preferences) {
            // A missing key yields an empty string, never null.
            value = preferences.getString(key, "");
        }
        return value;
    }
}

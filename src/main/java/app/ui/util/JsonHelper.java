/*
 * Static wrappers around org.json reads that accept a null container and return null or "" instead
 * of throwing.
 */
package app.ui.util;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Null-safe reads of the pay pages' JSON.
 */
public final class JsonHelper {

    private JsonHelper() {
    }

    /** The element at index, or null when the array is null or the index is out of range. */
    public static Object optItem(JSONArray array, int index) {
        // JSONArray.opt already returns null for an index out of range, so only the null array
        // needs its own check.
        return array == null ? null : array.opt(index);
    }

    /** The string under key, "" when the object is null or has no such key. */
    public static String optString(JSONObject object, String key) {
        return object == null ? "" : object.optString(key);
    }
}

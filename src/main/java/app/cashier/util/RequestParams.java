/*
 * Wraps a JSONObject as a chainable parameter builder that swallows JSON errors. put returns this
 * even when it fails, getString returns "" for a missing key, and the string constructor falls
 * back to an empty object.
 */
package app.cashier.util;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestParams {

    public JSONObject json;

    public RequestParams() {
        json = new JSONObject();
    }

    /**
     * Putting the same key again replaces the earlier value.
     */
    public RequestParams put(String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.getMessage();
        }
        return this;
    }

    public String getString(String key) {
        try {
            return json.getString(key);
        } catch (JSONException e) {
            e.getMessage();
        }
        return "";
    }

    public RequestParams(String url) {
        try {
            json = new JSONObject(url);
        } catch (JSONException e) {
            json = new JSONObject();
            e.getMessage();
        }
    }
}

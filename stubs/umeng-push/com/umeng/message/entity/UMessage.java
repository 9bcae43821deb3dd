// Stand-in for the Umeng push SDK (com.umeng.message.entity) UMessage: one push message, read from the
// JSON the push channel delivers ({msg_id, display_type, body:{title, text, after_open, custom, url,
// activity}, extra:{}}).
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {

    public String msg_id;
    public String display_type;
    public String ticker;
    public String title;
    public String text;
    public String after_open;
    public String custom;
    public String url;
    public String activity;
    public Map<String, String> extra;

    public UMessage(JSONObject json) throws JSONException {
        msg_id = json.optString("msg_id");
        display_type = json.optString("display_type");
        JSONObject body = json.getJSONObject("body");
        ticker = body.optString("ticker");
        title = body.optString("title");
        text = body.optString("text");
        after_open = body.optString("after_open");
        custom = body.optString("custom");
        url = body.optString("url");
        activity = body.optString("activity");
        JSONObject extras = json.optJSONObject("extra");
        if (extras != null) {
            extra = new HashMap<>();
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, extras.getString(key));
            }
        }
    }
}

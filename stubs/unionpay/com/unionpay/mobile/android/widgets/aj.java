// Stand-in for the UnionPay payment SDK's discount row (com.unionpay.mobile.android.widgets.aj): its
// list of reduce activities (JSON) in a popup; only what app/ui/events/{ReduceItemClickListener,
// DismissPopupClickListener} use. It starts no payment.
package com.unionpay.mobile.android.widgets;

import android.content.Context;
import android.widget.PopupWindow;

import org.json.JSONArray;
import org.json.JSONObject;

public class aj extends Widget {

    public PopupWindow w;
    public JSONArray v;
    public int selected = -1;

    public aj(Context context, String name, JSONArray activities) {
        super(context, name);
        this.v = activities;
    }

    /** The field key of the activity at position; group 0 is the activity list itself. */
    public Object a(int position, int group, String key) {
        JSONObject item = v.optJSONObject(position);
        return item == null ? "" : item.optString(key);
    }

    public void a(int position, int group) {
        selected = position;
    }
}

package app.ui.events;

import android.view.View;

import com.unionpay.mobile.android.widgets.aj;

import app.sdk.pay.support.stats.EventConstants;
import app.ui.util.JsonHelper;

import org.json.JSONObject;

/**
 * Applies the reduce option whose index is stored on the clicked view. It builds three values for
 * reduceActivityKeys and passes them with the key o() plus "_select_reduce_activity". It then
 * selects the option and dismisses w.
 */
public final class ReduceItemClickListener implements View.OnClickListener {

    public final aj panel;

    public ReduceItemClickListener(aj panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        // Every view this is attached to must carry an Integer tag, or the cast or unboxing
        // throws.
        int clickdPosition = (Integer) v.getTag();
        String[] types;
        Object[] labels;
        types = EventConstants.reduceActivityKeys;
        labels = new Object[3];
        Object reduce = JsonHelper.optItem(panel.v, clickdPosition);
        // Value 0 is the option's type, or an empty string when optItem finds nothing at that
        // index; value 1 is always 0, and value 2 is the label from panel.a.
        labels[0] = reduce != null ? JsonHelper.optString((JSONObject) reduce, "type") : "";
        labels[1] = 0;
        labels[2] = panel.a(clickdPosition, 0, "label");
        panel.a(panel.a, panel.o() + "_select_reduce_activity", types, labels);
        // Selection happens after the values are passed on, using the same index and 0 as the
        // label lookup.
        panel.a(clickdPosition, 0);
        if (panel.w != null) {
            panel.w.dismiss();
        }
    }
}

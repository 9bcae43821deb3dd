/*
 * Flips the owning a_2 widget's k flag on each click. When stats are enabled it logs the new state
 * as "y" or "n" in an analytics event, and it then calls the widget's g method.
 */
package e.v.w.a.listener;

import android.content.Context;
import android.view.View;

import app.sdk.analytics.EventTracker;
import app.sdk.pay.support.config.Config;
import app.sdk.pay.support.stats.EventConstants;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class CheckToggleListener implements View.OnClickListener {
    public final com.unionpay.mobile.android.upwidget.a_2 owner;

    public CheckToggleListener(com.unionpay.mobile.android.upwidget.a_2 widget) {
        this.owner = widget;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The flag flips first so that both the logged value and g see the new state.
        this.owner.k = !this.owner.k;
        com.unionpay.mobile.android.upwidget.a_2 widget = this.owner;
        String str = widget.k ? "y" : "n";
        Context context = widget.l;
        String eventId = widget.q;
        String[] keys = EventConstants.toggleKeys;
        String[] values = new String[]{str};
        // When Config.statsEnabled is false nothing is logged, but g still runs.
        if (Config.statsEnabled) {
            String description = "event:" + eventId + ", keys:" + Arrays.toString(keys) + ", values:" + Arrays.toString(values);
            if (keys != null) {
                // values always holds one element, so the key array must hold exactly one key. Any
                // other length throws IllegalArgumentException, which also skips g. For example,
                // one toggle key maps to "y" after the flag turns on.
                if (keys.length != 1 || keys.length > 10) {
                    throw new IllegalArgumentException();
                }
                Map params = new HashMap<>();
                for (int i = 0; i < keys.length; i++) {
                    params.put(keys[i], values[i]);
                }
                // eventId fills both string arguments of the call.
                EventTracker.onEvent(context, eventId, eventId, params);
            } else {
                // A null key array sends the bare event id with no parameters.
                EventTracker.onEvent(context, eventId);
            }
        }
        this.owner.g();
    }
}

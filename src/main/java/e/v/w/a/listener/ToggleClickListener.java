/*
 * Flips the owning q widget's i flag on each click. When stats are enabled it logs "y" or "n" as
 * an analytics event, then passes a and the new flag to callback p, and finally calls c.
 */
package e.v.w.a.listener;

import android.content.Context;
import android.view.View;

import app.sdk.analytics.EventTracker;
import app.sdk.pay.support.config.Config;
import app.sdk.pay.support.stats.EventConstants;

import com.unionpay.mobile.android.upwidget.q;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class ToggleClickListener implements View.OnClickListener {
    public final q owner;

    public ToggleClickListener(q toggle) {
        this.owner = toggle;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The flip comes first so that the event, the callback and c all see the new value.
        this.owner.i = !this.owner.i;
        q toggle = this.owner;
        String str = toggle.i ? "y" : "n";
        Context context = toggle.j;
        String eventId = toggle.o;
        String[] keys = EventConstants.toggleKeys;
        String[] values = new String[]{str};
        if (Config.statsEnabled) {
            String description = "event:" + eventId + ", keys:" + Arrays.toString(keys) + ", values:" + Arrays.toString(values);
            if (keys != null) {
                // values has one element, so the key array must hold exactly one key. Any other
                // length throws IllegalArgumentException, and the callback and c are then skipped.
                if (keys.length != 1 || keys.length > 10) {
                    throw new IllegalArgumentException();
                }
                Map params = new HashMap<>();
                for (int i = 0; i < keys.length; i++) {
                    params.put(keys[i], values[i]);
                }
                EventTracker.onEvent(context, eventId, eventId, params);
            } else {
                // A null key array logs only the event id.
                EventTracker.onEvent(context, eventId);
            }
        }
        q.a_2 callback = toggle.p;
        // With no callback set, only the logging and c run.
        if (callback != null) {
            callback.a(toggle.a, toggle.i);
        }
        toggle.c();
    }
}

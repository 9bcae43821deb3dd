// Stand-in for the statistics agent bundled in the UnionPay payment SDK (app.sdk.analytics): events
// are dropped, as analytics stand-ins do.
package app.sdk.analytics;

import android.content.Context;

import java.util.Map;

public final class EventTracker {

    private EventTracker() {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label, Map params) {
    }
}

/*
 * Handles a tap on a pass-through push message: it logs a click event, then opens the message URL
 * in a new task.
 */
package app.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;
import com.syverio.pushlib.CustomPushMsgInfo;
import com.syverio.pushlib.PushApi;

import app.util.ServiceFactory;

public class PassThroughPushClickHandler implements PushApi.PassThroughPushClickApi {

    @Override
    public void onThroughPushClick(Context context, CustomPushMsgInfo info) {
        StatService.onEvent(context, "EVENT_PUSH_CLICK", "EVENT_PUSH_CLICK");

        // info must be non-null; an empty URL ends the handling after the event is logged.
        if (TextUtils.isEmpty(info.getUrl())) {
            return;
        } else {
            // NEW_TASK lets the link be opened from a non-Activity context.
            ServiceFactory.openLink(context, info.getUrl(), Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }
}

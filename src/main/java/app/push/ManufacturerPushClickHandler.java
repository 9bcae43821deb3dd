/*
 * Handles a tap on a push notification delivered through a phone maker's channel. It logs a click
 * event, then reads a URL from the custom JSON carried inside the push body. It opens that URL, or
 * opens the launch screen when no URL can be found.
 */
package app.push;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;
import com.syverio.pushlib.CustomPushMsgInfo;
import com.syverio.pushlib.PushApi;
import com.syverio.pushlib.UmPushInfo;

import common.data.json.JsonUtils;
import common.rx.RxHelper;
import app.util.ServiceFactory;

public class ManufacturerPushClickHandler implements PushApi.ManufacturerPushClickApi {

    @Override
    public void onPushClick(Context context, String customContent) {
        StatService.onEvent(context, "EVENT_PUSH_CLICK", "EVENT_PUSH_CLICK");

        // The payload is nested: the outer JSON gives a body whose custom field is itself JSON
        // holding the URL.
        UmPushInfo umPushInfo = JsonUtils.fromJson(customContent, UmPushInfo.class);
        CustomPushMsgInfo info = null;
        if(umPushInfo != null && umPushInfo.getBody() != null && !TextUtils.isEmpty(umPushInfo.getBody().getCustom())){
            info = JsonUtils.fromJson(umPushInfo.getBody().getCustom(), CustomPushMsgInfo.class);
        }
        // A payload that fails to parse, lacks a body or has no URL falls back to the launch route
        // instead of doing nothing.
        if (info == null || TextUtils.isEmpty(info.getUrl())) {
            RxHelper.navigate("/view/launch");
            return;
        } else {
            // Passes 0 as the Intent flags, unlike the other handlers, which use
            // FLAG_ACTIVITY_NEW_TASK.
            ServiceFactory.openLink(context, info.getUrl(), 0);
        }
    }
}

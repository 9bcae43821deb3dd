/*
 * Holds a jump to a URL that runs once a login finishes. onDone opens the bean's URL through
 * ServiceFactory.openUrl with the source "home". Before that, it puts the current user's id in
 * place of the value of any cpId parameter.
 */
package app.home.adapter;

import android.text.TextUtils;

import com.telrozo.hanwei.business.home.ui.HomeFragment;
import com.telrozo.hanwei.business.login.ActivityJumpEventBean;

import login.LoginCallback;
import user.data.UserManager;
import app.util.ServiceFactory;

public class ActivityJumpAction implements LoginCallback {

    public final ActivityJumpObserver owner;
    public final ActivityJumpEventBean bean;

    public ActivityJumpAction(ActivityJumpObserver observer, ActivityJumpEventBean bean) {
        this.owner = observer;
        this.bean = bean;
    }

    @Override
    public void onDone() {
        if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
            String url = bean.getUrl();
            // contains matches the bare text, so a url holding cpId without "=" gets in here and
            // replaceUrlParam returns it unchanged.
            if (url.contains("cpId")) {
                //替换掉url中cpid参数
                String newStr = "" + UserManager.getInstance()
                        .getUserInfo(owner.fragment.activity).getUserId();
                url = replaceUrlParam(url, "cpId", newStr);
            }
            ServiceFactory.openUrl(owner.fragment.activity, url, "home");
        }

    }

    // Replaces the value of key=... in the url, keeping the parameters that follow it
    private static String replaceUrlParam(String url, String key, String value) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(value)) {
            return url;
        }
        // Example: "a?cpId=7&x=1" with value "42" keeps "a?", writes "cpId=42", then appends
        // "&x=1" from the first "&" after start. Without a later "&", everything after the old
        // value is dropped.
        int start = url.indexOf(key + "=");
        if (start == -1) {
            return url;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(url.substring(0, start));
        builder.append(key + "=");
        builder.append(value);
        int end = url.indexOf("&", start);
        if (end != -1) {
            builder.append(url.substring(end));
        }
        return builder.toString();
    }

}

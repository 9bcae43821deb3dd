/*
 * Turns the server's upgrade check response into HttpManager callback calls. A success is
 * serialized back to JSON for the callback to parse, and a failure passes only the server message.
 */
package app.upgrade;

import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.syverio.upgrade.HttpManager;
import com.telrozo.hanwei.upgrade.UpdateAppHttpUtil;
import com.telrozo.hanwei.upgrade.model.UpgradeResultBean;

import app.util.ServiceFactory;

public class UpgradeCheckSubscriber extends GeneralObserverSubscriber {

    public final HttpManager.Callback callback;

    /**
     * The util argument is not stored; only the callback is kept.
     */
    public UpgradeCheckSubscriber(UpdateAppHttpUtil util, HttpManager.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void handleServerFailure(Throwable e, int code, String msg) {
        // Only the message reaches the callback; the throwable and code are dropped.
        callback.onError(msg);
    }

    @Override
    public void handleServerSuccess(Object o) {
        UpgradeResultBean result = (UpgradeResultBean) o;
        // The whole result bean is converted to a JSON string and passed as the response text, not
        // just a URL.
        String apkUrl = ServiceFactory.toJsonString(result);
        callback.onResponse(apkUrl);
    }
}

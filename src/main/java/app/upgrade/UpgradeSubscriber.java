/*
 * Server subscriber whose success and failure handlers take no action.
 */
package app.upgrade;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.upgrade.UpdateAppHttpUtil;

public class UpgradeSubscriber extends GeneralObserverSubscriber {

    public UpgradeSubscriber(UpdateAppHttpUtil util) {

    }

    @Override
    public void handleServerSuccess(Object o) {
        // The cast throws ClassCastException if the payload is not a BaseBean; otherwise the value
        // is ignored.
        BaseBean bean = (BaseBean) o;
    }

    /**
     * Failures are ignored, so nothing is reported to the caller.
     */
    @Override
    public void handleServerFailure(Throwable e, int code, String msg) {

    }
}

/*
 * Refreshes the goods detail screen whenever a login event is observed.
 */
package goods.detail.callbacks;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.business.login.LoginEventBusBean;

/**
 * 观察登录状态变化
 */
public class LoginStateObserver implements Observer {

    public final GoodsDetailActivity activity;

    public LoginStateObserver(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        LoginEventBusBean event = (LoginEventBusBean) o;
        // The refresh runs only once the activity holds both a detail request and its view model;
        // events before that are dropped, and the event's contents are never read.
        if (activity.reqGoodsDetail != null && activity.goodsDetailViewModel != null) {
            activity.refreshGoodsDetail();
        }
    }
}

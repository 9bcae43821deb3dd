/*
 * Stores newly arrived group-buying detail on the activity, shows the recommend view and hands the
 * bean to the activity's WeldeLixDelegate for rendering. The bean is saved before bindGroup runs,
 * so weldeLixDetail already matches what is being bound.
 */
package app.pay.complete.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.pay.paycomplete.ui.PayCompleteActivity;
import com.telrozo.hanwei.business.weldelix.detail.model.MyWeldeLixDetailBean;

/**
 * MyWeldeLixDetail 通知观察器
 */
public class WeldeLixDetailObserver implements Observer {
    public final PayCompleteActivity activity;

    public WeldeLixDetailObserver(PayCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        MyWeldeLixDetailBean bean = (MyWeldeLixDetailBean) o;
        this.activity.weldeLixDetail = bean;
        activity.recommendView.setVisibility(View.VISIBLE);
        activity.weldeLixDelegate.bindGroup(bean);
    }
}

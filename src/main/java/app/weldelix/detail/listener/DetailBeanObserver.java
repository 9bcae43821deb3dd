/*
 * Hands each emitted detail bean to the activity: loading is hidden first, then the bean is stored
 * on the activity, then the views are bound from it.
 */
package app.weldelix.detail.listener;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.weldelix.detail.model.MyWeldeLixDetailBean;
import com.telrozo.hanwei.business.weldelix.detail.ui.MyWeldeLixDetailActivity;

public class DetailBeanObserver implements Observer<MyWeldeLixDetailBean> {
    public final MyWeldeLixDetailActivity activity;

    public DetailBeanObserver(MyWeldeLixDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(MyWeldeLixDetailBean myWeldeLixDetailBean) {
        activity.hideCommonLoading();
        // Stored before binding, so anything reading activity.detailBean during bindGroupDetail
        // already sees the new bean.
        activity.detailBean = myWeldeLixDetailBean;
        activity.bindGroupDetail(myWeldeLixDetailBean);
    }
}

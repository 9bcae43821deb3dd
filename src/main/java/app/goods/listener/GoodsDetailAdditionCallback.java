/*
 * Connects a state callback to the goods detail addition fragment and its activity. Completion
 * starts the fragment's locating. Every state change, complete or not, hides the activity's
 * loading indicator.
 */
package app.goods.listener;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.business.goods.goodsdetail.addition.ui.GoodsDetaileAdditionFragment;

import app.events.StateCallback;

public class GoodsDetailAdditionCallback implements StateCallback {

    public final GoodsDetaileAdditionFragment fragment;
    public final BaseActivity activity;

    public GoodsDetailAdditionCallback(GoodsDetaileAdditionFragment fragment, BaseActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        fragment.startLocating();
    }

    @Override
    public void onStateChanged(boolean isComplete) {
        activity.hideCommonLoading();
    }

}

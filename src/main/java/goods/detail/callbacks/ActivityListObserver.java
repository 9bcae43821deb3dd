/*
 * Stores each list the observed LiveData emits on the goods detail activity as its customized user
 * list, then asks the activity to request the goods detail again with it.
 */
package goods.detail.callbacks;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;

import java.util.ArrayList;

/**
 * 观察列表更新并重新请求商品详情
 */
public class ActivityListObserver implements Observer {

    public final GoodsDetailActivity activity;

    public ActivityListObserver(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        ArrayList list = (ArrayList) o;
        activity.customizeUserList = list;
        activity.requestGoodsDetail();
    }
}

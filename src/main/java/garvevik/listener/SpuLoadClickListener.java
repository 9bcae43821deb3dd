/*
 * Starts promoting one product. It switches the list activity out of store mode, records the
 * product as selected, shows loading and asks for share content for the goods_general scene with
 * the product's spu id and the user id.
 */
package garvevik.listener;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.garvevik.model.GarveVikListBean.ListBean;
import com.telrozo.hanwei.business.usercenter.garvevik.ui.GarveVikListActivity;
import com.telrozo.hanwei.business.usercenter.garvevik.ui.GarveVikProductListAdapter;

/**
 *@function   推广
 */
public class SpuLoadClickListener implements View.OnClickListener {
    public final GarveVikProductListAdapter adapter;
    public final ListBean bean;

    public SpuLoadClickListener(GarveVikProductListAdapter adapter, ListBean bean){
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            ListActionListener actionListener = (ListActionListener) (adapter.listener);
            // Store mode is set to false here and to true in ShareClickListener, so the two share
            // paths leave the activity in different modes.
            GarveVikListActivity.setStoreMode(actionListener.activity, false);
            GarveVikListActivity activity = actionListener.activity;
            // selectedProduct is set before the request, so it is in place when the share result
            // runs.
            activity.selectedProduct = bean;
            long spuId = bean.getSpuId();
            activity.showCommonLoading();
            // For example, spu 42 and user 7 give spu_id=42&user_id=7.
            String params = "spu_id=" + spuId + "&user_id=" + activity.getUserId2();
            activity.shareViewModel.shareContent("goods_general", "", params, (code, msg, data) -> activity.onLoadError(code, msg, data));
        }
    }
}

/*
 * Starts sharing the whole shop. On click it switches the list activity into store mode, shows
 * loading and asks for share content for the vtl_store_index scene, built from the user and shop
 * ids.
 */
package garvevik.listener;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.garvevik.ui.GarveVikListActivity;
import com.telrozo.hanwei.business.usercenter.garvevik.ui.GarveVikProductListAdapter;

/**
 *@function  分享
 */
public class ShareClickListener implements View.OnClickListener{
    public final GarveVikProductListAdapter adapter;

   public  ShareClickListener(GarveVikProductListAdapter adapter){
       this.adapter = adapter;
   }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            ListActionListener actionListener = (ListActionListener) (adapter.listener);
            GarveVikListActivity.setStoreMode(actionListener.activity, true);
            GarveVikListActivity activity = actionListener.activity;
            activity.showCommonLoading();
            // For example, user 7 and shop 3 give user_id=7&channel=share&shop_id=3.
            String params = "user_id=" + activity.getUserId2() + "&channel=share&shop_id=" + activity.storeInfo.getShopId();
            // Any error from this request goes to the activity's onSubmitError.
            activity.shareViewModel.shareContent("vtl_store_index", "", params, (code, msg, data) -> activity.onSubmitError(code, msg, data));
        }
    }

}

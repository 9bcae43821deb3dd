/*
 * Pins one product to the top of the list. On click it reaches the list activity through the
 * adapter's listener and calls moveProductToTop with the bean's spu id.
 */
package garvevik.listener;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.garvevik.model.GarveVikListBean.ListBean;
import com.telrozo.hanwei.business.usercenter.garvevik.ui.GarveVikListActivity;
import com.telrozo.hanwei.business.usercenter.garvevik.ui.GarveVikProductListAdapter;

public class OpenSpuClickListener implements  View.OnClickListener{
    public final ListBean bean;
    public final GarveVikProductListAdapter adapter;
    public OpenSpuClickListener(GarveVikProductListAdapter adapter, ListBean bean){
        this.adapter = adapter;
        this.bean = bean;
    }


    @Override
    public void onClick(View v) {
        // With no listener set, the click does nothing. When one is set, it must be a
        // ListActionListener for the cast to succeed.
        if (adapter.listener != null) {
            GarveVikListActivity.moveProductToTop(((ListActionListener) (adapter.listener)).activity, bean.getSpuId());
        }
    }
}

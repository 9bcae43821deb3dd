/*
 * Toggles the selected state of one goods item. It reaches the activity through the adapter's
 * select listener and calls the activity's static selection helper with the inverted state and the
 * item's cart sequence.
 */
package business.beldavo.listeners;

import android.view.View;

import com.telrozo.hanwei.business.exchangezone.exchangecartlist.model.ExChangeGoodsWorkBean;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.ui.BeldaVoListActivity;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.ui.BeldaVoListAdapter;

/**
 * 商品选中或取消选中
 */

public class GoodsSelectClickListener implements View.OnClickListener {

    public final ExChangeGoodsWorkBean goods;
    public final BeldaVoListAdapter.GoodsWorkProvider holder;

    public GoodsSelectClickListener(BeldaVoListAdapter.GoodsWorkProvider holder, ExChangeGoodsWorkBean goods) {
        this.holder = holder;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        BeldaVoListAdapter.SelectListener selectListener = holder.adapter.selectListener;
        if (selectListener != null) {
            //toggle变量
            boolean select = !(goods.getSelected() == 1);
            String cartSeq = goods.getCartSeq();
            // The cast requires the select listener to be a CartSelectCallback.
            BeldaVoListActivity.setCartItemsSelected(((CartSelectCallback) selectListener).activity, select, cartSeq);
        }
    }

}

/*
 * Long-pressing a goods row asks the row holder's adapter to show its delete dialog for that
 * item's cart sequence.
 */
package business.beldavo.listeners;

import android.view.View;

import com.telrozo.hanwei.business.exchangezone.exchangecartlist.model.ExChangeGoodsWorkBean;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.ui.BeldaVoListAdapter;

/**
 * 长按弹窗提示删除商品
 */

public class GoodsDeleteLongClickListener implements View.OnLongClickListener {

    public final ExChangeGoodsWorkBean goods;
    public final BeldaVoListAdapter.GoodsWorkProvider holder;

    public GoodsDeleteLongClickListener(BeldaVoListAdapter.GoodsWorkProvider holder, ExChangeGoodsWorkBean goods) {
        this.holder = holder;
        this.goods = goods;
    }

    @Override
    public boolean onLongClick(View v) {
        holder.adapter.showDeleteDialog(goods.getCartSeq());
        // Returning false marks the long click as not consumed, so the view's default long-press
        // handling can still run.
        return false;
    }

}

/*
 * Long-pressing an invalid goods row asks the adapter to show its delete dialog for that item's
 * cart sequence, the same as the long press on normal goods.
 */
package business.beldavo.listeners;

import android.view.View;

import com.telrozo.hanwei.business.exchangezone.exchangecartlist.model.ExChangeInvalidGoodsBean;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.ui.BeldaVoListAdapter;

/**
 * 失效商品长按
 */

public class InvalidGoodsLongClickListener implements View.OnLongClickListener {

    public final ExChangeInvalidGoodsBean invalidGoods;
    public final BeldaVoListAdapter.InvalidGoodsProvider callback;

    public InvalidGoodsLongClickListener(BeldaVoListAdapter.InvalidGoodsProvider callback, ExChangeInvalidGoodsBean invalidGoods) {
        this.callback = callback;
        this.invalidGoods = invalidGoods;
    }

    @Override
    public boolean onLongClick(View v) {
        callback.adapter.showDeleteDialog(invalidGoods.getCartSeq());
        // Returning false leaves the long click unconsumed.
        return false;
    }

}

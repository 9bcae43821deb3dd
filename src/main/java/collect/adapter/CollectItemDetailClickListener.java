/*
 * On a row tap outside edit mode, opens the goods detail screen with the product's spu and sku
 * ids; in edit mode the tap does nothing.
 */
package collect.adapter;

import android.view.View;

import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.business.usercenter.collect.model.CollectListBean;

public class CollectItemDetailClickListener implements View.OnClickListener {
    public final CollectListAdapter owner;
    public final CollectListBean.CollectProductBean product;

    public CollectItemDetailClickListener(CollectListAdapter owner, CollectListBean.CollectProductBean product) {
        this.owner = owner;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        if (!owner.editMode) {
            GoodsDetailActivity.navigateToGoodsDetail(product.getSpuId(), product.getSkuId());
        }
    }
}

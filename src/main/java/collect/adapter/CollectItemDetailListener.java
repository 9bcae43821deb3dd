/*
 * Works like CollectItemDetailClickListener: outside edit mode a tap opens goods detail with the
 * product's spu and sku ids, and in edit mode it does nothing. The product is fixed at
 * construction.
 */
package collect.adapter;

import android.view.View;

import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.business.usercenter.collect.model.CollectListBean;

public class CollectItemDetailListener implements View.OnClickListener {
    public final CollectListAdapter owner;
    public final CollectListBean.CollectProductBean product;

    public CollectItemDetailListener(CollectListAdapter owner, CollectListBean.CollectProductBean product) {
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

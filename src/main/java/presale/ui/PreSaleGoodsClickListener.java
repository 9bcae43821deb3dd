/*
 * Opens the goods detail page through ARouter for the presale item captured at construction. It
 * passes the item's spu id, its first sku id and its activity id as long extras. A null item makes
 * the click do nothing.
 */
package presale.ui;

import android.view.View;

import com.telrozo.hanwei.business.presale.model.PreSaleListGoodsBean;
import com.telrozo.hanwei.business.presale.ui.PreSaleListAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

public class PreSaleGoodsClickListener implements  View.OnClickListener{

    public final PreSaleListGoodsBean goodsBean;

    /**
     * The provider argument is not stored; only the selected goods bean is kept for onClick.
     */
    public PreSaleGoodsClickListener(PreSaleListAdapter.PreSaleGoodsProvider preSaleGoodsProvider, PreSaleListGoodsBean selectedGoodsBean){
        goodsBean = selectedGoodsBean;
    }

    @Override
    public void onClick(View v) {
        if (goodsBean != null) {
            ARouter.getInstance().build("/view/goodsDetail").withLong("spu_id", goodsBean.getSpuId())
                    .withLong("sku_id", goodsBean.getSpuFirstSkuId())
                    .withLong("activity_id", Long.valueOf(goodsBean.getActivityId()))
                    .navigation();
        }
    }
}

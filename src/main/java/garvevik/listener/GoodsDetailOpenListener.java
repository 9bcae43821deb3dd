/*
 * Opens goods detail for the one list bean captured at construction, passing its spu and sku ids.
 * Because the bean is fixed, each row needs its own instance bound to its own bean.
 */
package garvevik.listener;

import android.view.View;

import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.business.usercenter.garvevik.model.GarveVikListBean.ListBean;
import com.telrozo.hanwei.business.usercenter.garvevik.ui.GarveVikProductListAdapter;

/**
 *@function     商品详情浏览
 */
public class GoodsDetailOpenListener implements View.OnClickListener{
    public final ListBean bean;

    public  GoodsDetailOpenListener(GarveVikProductListAdapter adapter, ListBean bean){
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        GoodsDetailActivity.navigateToGoodsDetail(bean.getSpuId(), bean.getSkuId());
    }
}

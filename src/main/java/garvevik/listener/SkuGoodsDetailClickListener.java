/*
 * Opens goods detail with the spu and sku ids of the bean captured at construction, so each row's
 * sku link needs its own instance. It behaves the same as GoodsDetailOpenListener.
 */
package garvevik.listener;

import android.view.View;

import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.business.usercenter.garvevik.model.GarveVikListBean.ListBean;
import com.telrozo.hanwei.business.usercenter.garvevik.ui.GarveVikProductListAdapter;

/**
 *@function   商品sku 跳转
 */
public class SkuGoodsDetailClickListener implements View.OnClickListener{
    public final ListBean bean;

    public SkuGoodsDetailClickListener(GarveVikProductListAdapter adapter, ListBean bean) {
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {

        GoodsDetailActivity.navigateToGoodsDetail(bean.getSpuId(), bean.getSkuId());
    }

}

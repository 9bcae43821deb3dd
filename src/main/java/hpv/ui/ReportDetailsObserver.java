/*
 * LiveData observer that opens the goods detail screen for the received HPV supplier goods, using
 * its SPU and SKU ids; the activity argument is not stored.
 */
package hpv.ui;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.business.elneRia.model.HpvSupplierGoodsBean;
import com.telrozo.hanwei.business.elneRia.ui.ReportDetailsActivity;

public class ReportDetailsObserver implements Observer {

    public ReportDetailsObserver(ReportDetailsActivity activity) {
    }

    @Override
    public void onChanged(Object o) {
        HpvSupplierGoodsBean bean = (HpvSupplierGoodsBean) o;
        // 跳转到商品详情页
        GoodsDetailActivity.navigateToGoodsDetail(bean.getSpuId(), bean.getSkuId());
    }
}

/*
 * Single-method contract for any object that is handed a goods detail model.
 */
package goodsdetail.item;

import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;

public interface GoodsDetailReceiver {

    void setGoodsDetail(GoodsDetailBean goodsDetail);
}

/*
 * Declares one callback reporting whether SKU picking succeeded, with the goods detail and the
 * chosen SKU ID.
 */
package sku.picker.callbacks;

import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;

public interface SkuResultCallback {
    void onResult(boolean isSuccess, GoodsDetailBean goodsDetail, long skuId);
}

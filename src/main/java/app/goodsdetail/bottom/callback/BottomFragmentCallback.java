/*
 * Implementation of SkuStateMarker that only holds a reference to the bottom goods-detail fragment
 * and declares no methods of its own.
 */
package app.goodsdetail.bottom.callback;

import com.telrozo.hanwei.business.goods.goodsdetail.bottom.GoodsDetailBottomBaseFragment;

import sku.picker.callbacks.marker.SkuStateMarker;

public class BottomFragmentCallback implements SkuStateMarker {
    public final GoodsDetailBottomBaseFragment fragment;

    public BottomFragmentCallback(GoodsDetailBottomBaseFragment fragment) {
        this.fragment = fragment;
    }
}

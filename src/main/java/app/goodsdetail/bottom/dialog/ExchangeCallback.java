/*
 * Reloads the exchange fragment's selection through its static reloadSelection each time a SKU id
 * is chosen; the chosen id itself is not passed on.
 */
package app.goodsdetail.bottom.dialog;

import com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui.GoodsDetailBottomExchangeFragment;

import sku.picker.callbacks.SkuIdCallback;

/**
 * exchange listener
 */
public class ExchangeCallback implements SkuIdCallback {
    public final GoodsDetailBottomExchangeFragment fragment;

    public ExchangeCallback(GoodsDetailBottomExchangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSkuIdChosen(long skuId) {
        GoodsDetailBottomExchangeFragment.reloadSelection(fragment);
    }
}

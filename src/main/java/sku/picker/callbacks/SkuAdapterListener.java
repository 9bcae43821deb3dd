/*
 * Forwards spec-value selections from the SKU picker adapter to the SKU list fragment, passing the
 * package index and the item index within that package unchanged, so the fragment alone decides
 * what a selection does.
 */
package sku.picker.callbacks;

import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.SkuPickerAdapter;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.SkuPickerContentSkuListFragment;

/**
 * 适配监听
 */
public class SkuAdapterListener implements SkuPickerAdapter.OnAdapterActionListener {

    public final SkuPickerContentSkuListFragment fragment;

    public SkuAdapterListener(SkuPickerContentSkuListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Hands the tapped spec value to the SKU list fragment.
     */
    @Override
    public void onItemSelected(int packagePosition, int itemPosition) {
        fragment.onItemSelected(packagePosition, itemPosition);
    }
}

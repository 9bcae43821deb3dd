package sku.picker.callbacks;

import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.SkuPickerAdapter;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.SkuPickerContentSkuListFragment;

/**
 * 适配监听
 */
public class SkuAdapterListener implements SkuPickerAdapter.OnAdapterActionListener {

    /**
     * Only keeps a reference to the SKU list fragment. This class declares no handler of its own.
     */
    public final SkuPickerContentSkuListFragment fragment;

    public SkuAdapterListener(SkuPickerContentSkuListFragment fragment) {
        this.fragment = fragment;
    }

}

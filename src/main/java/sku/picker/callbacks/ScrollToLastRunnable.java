/*
 * Smoothly scrolls the SKU list fragment's recycler view to its last item, the position being one
 * less than the fragment's SKU item count at run time.
 */
package sku.picker.callbacks;

import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.SkuPickerContentSkuListFragment;

/**
 * 滚动到底部
 */
public class ScrollToLastRunnable implements Runnable {

    public final SkuPickerContentSkuListFragment fragment;

    public ScrollToLastRunnable(SkuPickerContentSkuListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.recyclerView.smoothScrollToPosition(fragment.skuItems.size() - 1);
    }
}

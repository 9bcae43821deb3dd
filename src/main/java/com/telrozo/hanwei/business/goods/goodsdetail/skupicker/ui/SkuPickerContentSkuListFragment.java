/*
 * Keeps the spec selection in each item's currentStatus and recomputes all statuses after every
 * change. setGoodsSkuPackages copies the packages in and marks the shown sku's values as chosen.
 * Adapter taps go to a SkuAdapterListener built on this fragment, and onItemSelected applies a
 * tap, reruns updateStatuses and reports to the listener. chosenSkus intersects the sku lists of
 * the chosen values, and updateStatuses uses that per spec to decide which values remain
 * reachable. setGoodsDetail must come before setGoodsSkuPackages, since selectShownSku reads the
 * shown sku id from it.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sku.picker.callbacks.ScrollToLastRunnable;
import sku.picker.callbacks.SkuAdapterListener;

/**
 * The spec rows of the SKU picker. One value is chosen per spec, starting from the shown sku;
 * a value stays selectable (status 2) while some sku has it together with the values chosen in
 * the other specs, and is greyed out (status 0) otherwise; chosen values have status 1. When the
 * chosen values name one sku, the status listener hears it (true, sku id, group key); when they
 * name none, it hears false.
 */
public class SkuPickerContentSkuListFragment extends BaseFragment {

    public interface OnSkuSelectedListener {
        /**
         * skuStatus is true only when every spec has a choice and those choices leave exactly one
         * sku; skuId is 0 when it is false.
         */
        void onSkuSelected(boolean skuStatus, long skuId, long groupKey);
    }

    public GoodsDetailBean goodsDetail;
    /**
     * Shared with the adapter, so it is cleared and refilled rather than replaced.
     */
    public List<GoodsDetailBean.GoodsSkuPackageBean> skuItems = new ArrayList<>();
    public RecyclerView recyclerView;
    public SkuPickerAdapter adapter;
    public OnSkuSelectedListener statusListener;

    public void setGoodsDetail(GoodsDetailBean goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public void setGoodsSkuPackages(List<GoodsDetailBean.GoodsSkuPackageBean> packages) {
        skuItems.clear();
        skuItems.addAll(packages);
        // Does not notify the adapter; call refresh() to redraw.
        selectShownSku();
    }

    public void setStatusListener(OnSkuSelectedListener statusListener) {
        this.statusListener = statusListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sku_picker_content_sku_list;
    }

    @Override
    public void initContentView(View view) {
        recyclerView = view.findViewById(R.id.rv_sku_packages);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SkuPickerAdapter(getActivity(), skuItems);
        adapter.setActionListener(new SkuAdapterListener(this));
        recyclerView.setAdapter(adapter);
    }

    public void refresh() {
        // Does nothing before initContentView has created the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            // Posted rather than run directly, so it runs after this call returns, once the notify
            // has been queued.
            recyclerView.post(new ScrollToLastRunnable(this));
        }
    }

    /** In each spec, chooses the value the shown sku has. */
    public final void selectShownSku() {
        // With no goods detail, id 0 is looked up, so no value is chosen unless a sku list
        // contains 0.
        long skuId = goodsDetail == null ? 0 : goodsDetail.getSkuId();
        for (GoodsDetailBean.GoodsSkuPackageBean bean : skuItems) {
            if (bean.getItems() == null) {
                continue;
            }
            for (GoodsDetailBean.GoodsSkuPackageBean.ItemsBean item : bean.getItems()) {
                // Every item is reset here, so earlier choices and greyed states are dropped.
                item.setCurrentStatus(item.getSkuList() != null && item.getSkuList().contains(skuId) ? 1 : 2);
            }
        }
        // Then greys out the values that cannot go with the chosen ones.
        updateStatuses();
    }

    /** Called when the user taps a value: it becomes the chosen one of its spec. */
    public void onItemSelected(int packagePosition, int itemPosition) {
        List<GoodsDetailBean.GoodsSkuPackageBean.ItemsBean> items = skuItems.get(packagePosition).getItems();
        // Tapping the chosen value clears it. For example, with red chosen in colour, tapping red
        // leaves no colour chosen, while tapping blue sets red to 2 and blue to 1.
        boolean wasChosen = items.get(itemPosition).getCurrentStatus() == 1;
        for (GoodsDetailBean.GoodsSkuPackageBean.ItemsBean item : items) {
            if (item.getCurrentStatus() == 1) {
                item.setCurrentStatus(2);
            }
        }
        if (!wasChosen) {
            items.get(itemPosition).setCurrentStatus(1);
        }
        // Statuses must be recomputed before notifying, because the rows draw currentStatus.
        updateStatuses();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // -1 matches no index, so no spec is skipped.
        Set<Long> skus = chosenSkus(-1);
        if (statusListener != null) {
            // A single sku is not enough on its own. For example, with red chosen, no size chosen,
            // and only sku 7 in red, the result is still false until a size is chosen.
            if (skus != null && skus.size() == 1 && allChosen()) {
                statusListener.onSkuSelected(true, skus.iterator().next(), groupKey());
            } else {
                statusListener.onSkuSelected(false, 0, groupKey());
            }
        }
    }

    /**
     * A spec whose items are null or empty has no chosen item, so while such a spec exists this
     * always returns false.
     */
    public final boolean allChosen() {
        for (GoodsDetailBean.GoodsSkuPackageBean bean : skuItems) {
            if (chosenItem(bean) == null) {
                return false;
            }
        }
        return true;
    }

    /** The skus having every chosen value, the spec at skipPackage left out; null: no choice yet. */
    public final Set<Long> chosenSkus(int skipPackage) {
        // Null means nothing is chosen yet. An empty set means the chosen values share no sku.
        Set<Long> result = null;
        for (int i = 0; i < skuItems.size(); i++) {
            GoodsDetailBean.GoodsSkuPackageBean.ItemsBean chosen = chosenItem(skuItems.get(i));
            // A chosen item whose sku list is null puts no limit on the result.
            if (i == skipPackage || chosen == null || chosen.getSkuList() == null) {
                continue;
            }
            if (result == null) {
                // Copied because retainAll changes the set it is called on. For example, red
                // {1,2,3} and M {2,3,4} leave {2,3}.
                result = new HashSet<>(chosen.getSkuList());
            } else {
                result.retainAll(chosen.getSkuList());
            }
        }
        return result;
    }

    public final void updateStatuses() {
        for (int i = 0; i < skuItems.size(); i++) {
            List<GoodsDetailBean.GoodsSkuPackageBean.ItemsBean> items = skuItems.get(i).getItems();
            if (items == null) {
                continue;
            }
            // Leaving spec i out judges its values only against the choices in other specs;
            // otherwise its own chosen value would limit its siblings to itself.
            Set<Long> others = chosenSkus(i);
            for (GoodsDetailBean.GoodsSkuPackageBean.ItemsBean item : items) {
                // Chosen values keep status 1 even if they no longer go with the others.
                if (item.getCurrentStatus() == 1) {
                    continue;
                }
                // A value with a null or empty sku list is always greyed out.
                boolean possible = item.getSkuList() != null && !item.getSkuList().isEmpty();
                // With nothing chosen elsewhere (others is null), any value that has skus stays 2.
                // For example, with red {1,2,3} chosen, size L {5} gives an empty intersection and
                // becomes 0, while M {2,4} shares 2 and becomes 2.
                if (possible && others != null) {
                    Set<Long> both = new HashSet<>(item.getSkuList());
                    both.retainAll(others);
                    possible = !both.isEmpty();
                }
                item.setCurrentStatus(possible ? 2 : 0);
            }
        }
    }

    /**
     * Returns the first item with status 1. If several have it, only the first counts.
     */
    public static GoodsDetailBean.GoodsSkuPackageBean.ItemsBean chosenItem(GoodsDetailBean.GoodsSkuPackageBean bean) {
        if (bean.getItems() != null) {
            for (GoodsDetailBean.GoodsSkuPackageBean.ItemsBean item : bean.getItems()) {
                if (item.getCurrentStatus() == 1) {
                    return item;
                }
            }
        }
        return null;
    }

    /** The group-buy key of the shown sku, else the spu id (only compared for group buys). */
    public final long groupKey() {
        // Requires goodsDetail to be set, since it is read without a null check.
        if (goodsDetail.getCurrGoodsSku() != null && goodsDetail.getCurrGoodsSku().getGroupBuy() != null) {
            return goodsDetail.getCurrGoodsSku().getGroupBuy().getKey();
        }
        return goodsDetail.getSpuId();
    }
}

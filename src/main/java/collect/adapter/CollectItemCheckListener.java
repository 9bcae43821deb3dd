/*
 * Toggles the chosen state of one collected product when its row is clicked, and mirrors the
 * change in the row checkbox and on the collect list screen. The screen's selectedSkuIds map,
 * keyed and valued by the sku id as a string, holds the shared selection. This listener adds or
 * removes that id, keeps the select-all checkbox in step with validCount, and enables the delete
 * and share buttons only while at least one id is selected.
 */
package collect.adapter;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.collect.model.CollectListBean;
import com.telrozo.hanwei.business.usercenter.collect.ui.CollectListActivity;

public class CollectItemCheckListener implements View.OnClickListener {
    public final CollectListAdapter owner;
    public final CollectListBean.CollectProductBean product;
    public final CollectListAdapter.CollectViewHolder holder;

    public CollectItemCheckListener(CollectListAdapter owner, CollectListBean.CollectProductBean product, CollectListAdapter.CollectViewHolder holder) {
        this.owner = owner;
        this.product = product;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        product.setChoosed(!product.isChoosed());
        holder.checkBox.setChecked(product.isChoosed());
        CollectListAdapter.OnItemCheckListener checkListener = owner.checkListener;
        if (checkListener != null) {
            boolean choosed = product.isChoosed();
            String skuId = String.valueOf(product.getSkuId());
            // 同步选中状态到收藏列表页面
            CollectListActivity activity = ((CollectCheckListener) checkListener).activity;
            if (choosed) {
                if (!activity.selectedSkuIds.containsKey(skuId)) {
                    activity.selectedSkuIds.put(skuId, skuId);
                    // Select-all turns on only when the count equals validCount exactly; with
                    // validCount 3, the third distinct id checks it, and a repeated id is never
                    // counted twice.
                    if (activity.selectedSkuIds.size() == activity.validCount) {
                        activity.selectAllCheckBox.setChecked(true);
                    }
                }
            } else if (activity.selectedSkuIds.containsKey(skuId)) {
                activity.selectedSkuIds.remove(skuId);
                activity.selectAllCheckBox.setChecked(false);
            }

            if (activity.selectedSkuIds.isEmpty()) {
                activity.deleteButton.setEnabled(false);
                activity.shareButton.setEnabled(false);
            } else {
                activity.deleteButton.setEnabled(true);
                activity.shareButton.setEnabled(true);
            }
        }
    }
}

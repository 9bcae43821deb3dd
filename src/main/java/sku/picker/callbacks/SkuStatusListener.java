/*
 * Reacts to SKU selections in the list fragment for the SKU pick dialog: a valid selection either
 * reloads the goods detail for that SKU or refreshes the bottom bar, and an invalid one disables
 * the bottom bar. Each call is logged with its status and SKU ID.
 */
package sku.picker.callbacks;

import app.logging.Logger;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.SkuPickDialog;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.SkuPickerContentSkuListFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.bottom.SkuPickerBaseBottomeFragment;

/**
 * SKU 状态监听
 */
public class SkuStatusListener implements SkuPickerContentSkuListFragment.OnSkuSelectedListener {

    public final SkuPickDialog dialog;

    public SkuStatusListener(SkuPickDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSkuSelected(boolean sku_status, long skuId, long spuId) {
        String msg = "status : " + sku_status
                + "---- skuId : " + skuId;
        Logger.logError(msg);
        if (sku_status) {
            // A valid selection resets the dialog's activity status to -1 before any reload or
            // refresh.
            dialog.activityStatus = -1;
            // A different SKU always triggers a reload with the new SKU and SPU IDs.
            if (dialog.selectedSkuId != skuId) {
                SkuPickDialog.requestGoodsDetail(dialog, skuId, spuId);
            } else {
                //有团购活动时 判断团购 key
                if (dialog.skuActivityHelper.isGroupBuying()) {
                    // For the same SKU under group buying, the current SKU's group-buy key is
                    // compared with the SPU ID, and a mismatch still reloads.
                    if (dialog.goodsDetail.getCurrGoodsSku().getGroupBuy().getKey() != spuId) {
                        SkuPickDialog.requestGoodsDetail(dialog, skuId, spuId);
                    } else {
                        SkuPickerBaseBottomeFragment bottomFragment = dialog.bottomFragment;
                        if (bottomFragment != null)
                            bottomFragment.refresh();
                    }
                } else {
                    //无活动刷新SKU
                    SkuPickerBaseBottomeFragment bottomFragment = dialog.bottomFragment;
                    if (bottomFragment != null)
                        bottomFragment.refresh();
                }
            }
        } else {
            // The bottom fragment may not exist yet, so it is disabled only when present.
            SkuPickerBaseBottomeFragment bottomFragment = dialog.bottomFragment;
            if (bottomFragment != null) {
                bottomFragment.disable();
            }
        }
    }
}

/*
 * Turns a tap on a row of the customize list dialog into a confirm-order navigation for the chosen
 * sample. The click reads the listener held by the fragment and casts it to the SKU picker's
 * sample-select callback. From the picker it takes the SKU id, suit type, quantity, stride flag
 * and the sample code of the tapped row. Full-cut purchases also send promotion fields. Nothing
 * happens when the fragment has no listener.
 */
package app.customize.listener;

import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.SkuPickDialog;
import android.view.View;
import android.widget.AdapterView;

import com.telrozo.hanwei.business.customize.ui.CustomizeListDialogFragment;

import common.rx.RxHelper;

public class CustomizeListItemClickListener implements AdapterView.OnItemClickListener {
    public final CustomizeListDialogFragment fragment;

    public CustomizeListItemClickListener(CustomizeListDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The listener is read at click time, so one set on the fragment after this object is
        // built still takes effect.
        CustomizeListDialogFragment.OnItemSelectListener selectListener = this.fragment.listener;
        if (selectListener != null) {
            // The select listener must be a SkuPickDialog.SampleSelectListener. Both the list
            // and the picker are dismissed before navigating.
            SkuPickDialog.SampleSelectListener callback = (SkuPickDialog.SampleSelectListener) selectListener;
            callback.dialog.dismiss();
            callback.picker.dismiss();
            // Full-cut purchases also carry the first promotion's type and id
            if (callback.buyType.equals("fullCutbuyNow")) {
                // On this path the first promotion is read, so getPromotions() must hold at least
                // one entry or get(0) throws. Quantity is narrowed to int, and 255 is passed with
                // the picker's activity, the same as in the other branch.
                RxHelper.build("/view/confirmOrder", "api_type", 2).withLong("sku_id", callback.picker.selectedSkuId)
                        .withInt("suit_type", callback.picker.suitType)
                        .withString("activity_type",
                        callback.picker.goodsDetail.getPromotions().get(0).getPromotionsType())
                        .withInt("qty", (int) callback.picker.quantity)
                        .withLong("activity_id",
                        callback.picker.goodsDetail.getPromotions().get(0).getPromotionsId())
                        .withString("sample_code", callback.picker.userList.get(position).getSampleCode())
                        .withInt("is_stride", callback.picker.goodsDetail.getIsStride()).navigation(callback.picker.getActivity(), 255);
            } else {
                // Same request without the promotion fields. Position indexes picker.userList,
                // so that list must match the rows shown.
                RxHelper.build("/view/confirmOrder", "api_type", 2).withLong("sku_id", callback.picker.selectedSkuId)
                        .withInt("suit_type", callback.picker.suitType).withInt("qty", (int) callback.picker.quantity)
                        .withString("sample_code", callback.picker.userList.get(position).getSampleCode())
                        .withInt("is_stride", callback.picker.goodsDetail.getIsStride()).navigation(callback.picker.getActivity(), 255);
            }
        }
    }
}

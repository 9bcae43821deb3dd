package app.customize.listener;

import android.view.View;
import android.widget.AdapterView;

import com.telrozo.hanwei.business.customize.ui.CustomizeListDialogFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.SkuPickDialog$SampleSelectListener;

import route.RxHelper;

/**
 * Handles a sample pick in CustomizeListDialogFragment by closing both dialogs and opening the
 * confirm order page for the chosen sample.
 */
public class CustomizeListItemClickListener implements AdapterView.OnItemClickListener {
    public final CustomizeListDialogFragment fragment;

    public CustomizeListItemClickListener(CustomizeListDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        CustomizeListDialogFragment.OnSelectListener selectListener = this.fragment.listener;
        if (selectListener != null) {
            // The select listener must be a SkuPickDialog$SampleSelectListener. Both val$dialog
            // and this$0 are dismissed before navigating.
            SkuPickDialog$SampleSelectListener callback = (SkuPickDialog$SampleSelectListener) selectListener;
            callback.val$dialog.dismiss();
            callback.this$0.dismiss();
            // Full-cut purchases also carry the first promotion's type and id
            if (callback.val$buyType.equals("fullCutbuyNow")) {
                // Needs at least one promotion on goodsDetail. Only the first promotion's type and
                // id are sent.
                RxHelper.build("/view/confirmOrder", "api_type", 2).withLong("sku_id", callback.this$0.skuId)
                        .withInt("suit_type", callback.this$0.suitType)
                        .withString("activity_type",
                        ((GoodsDetailBean.PromotionsBean) callback.this$0.goodsDetail.getPromotions().get(0)).getPromotionsType())
                        .withInt("qty", new Long(callback.this$0.quantity).intValue())
                        .withLong("activity_id",
                        ((GoodsDetailBean.PromotionsBean) callback.this$0.goodsDetail.getPromotions().get(0)).getPromotionsId())
                        .withString("sample_code", callback.this$0.sampleList.get(position).getSampleCode())
                        .withInt("is_stride", callback.this$0.goodsDetail.getIsStride()).navigation(callback.this$0.getActivity(), 255);
            } else {
                // Same request without the promotion fields. Position indexes this$0.sampleList,
                // so that list must match the rows shown.
                RxHelper.build("/view/confirmOrder", "api_type", 2).withLong("sku_id", callback.this$0.skuId)
                        .withInt("suit_type", callback.this$0.suitType).withInt("qty", new Long(callback.this$0.quantity).intValue())
                        .withString("sample_code", callback.this$0.sampleList.get(position).getSampleCode())
                        .withInt("is_stride", callback.this$0.goodsDetail.getIsStride()).navigation(callback.this$0.getActivity(), 255);
            }
        }
    }
}

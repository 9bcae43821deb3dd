/*
 * Builds the tag views of a flow layout from the items of a SKU package, one text tag per item
 * showing its value. The item's current status picks the tag's look, with 0, 1 and every other
 * value each getting their own background and text color.
 */
package sku.picker.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.aldetec.hanwei.common.widgets.flowlayout.FlowLayout;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;

import common.rx.RxHelper;
import com.aldetec.hanwei.common.widgets.flowlayout.TagAdapter;

import java.util.List;

public class SkuPackageFlowAdapter extends TagAdapter {

    public Context context;

    public SkuPackageFlowAdapter(Context context,List<GoodsDetailBean.GoodsSkuPackageBean.ItemsBean> items) {
        super(items);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        GoodsDetailBean.GoodsSkuPackageBean.ItemsBean item = (GoodsDetailBean.GoodsSkuPackageBean.ItemsBean) o;
        // A fresh view is inflated on every call, with no parent and no reuse of earlier views.
        View view = View.inflate(context, R.layout.flow_commont_text_item_layout, null);
        TextView itemTextView = view.findViewById(R.id.tag_text_view);
        itemTextView.setText(item.getValue());
        // Status 0 uses the muted color_999 text on a light background, status 1 the pressed
        // background, and any other value, not only 2, falls to the active style.
        if (item.getCurrentStatus() == 0) {
            itemTextView.setTextColor(context.getResources().getColor(R.color.color_999));
            itemTextView.setBackgroundResource(R.drawable.bg_f9f9f9);

        } else if (item.getCurrentStatus() == 1) {
            itemTextView.setBackgroundResource(R.drawable.sku_select_item_pressed_bg);
            RxHelper.setTextColor(context, R.color.wallet_edittext_color, itemTextView);
        } else {
            itemTextView.setBackgroundResource(R.drawable.sku_flow_active_bg);
            RxHelper.setTextColor(context, R.color.color_333, itemTextView);
        }
        return view;
    }
}

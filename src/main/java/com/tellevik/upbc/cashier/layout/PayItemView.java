/*
 * Builds one pay-type row from its inflated layout. The enum's icon and name are set once, and
 * select swaps the mark image. A list calls select on every row with the chosen PayType, so only
 * the matching row shows the selected image.
 */
package com.tellevik.upbc.cashier.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellevik.upbc.cashier.R;
import com.tellevik.upbc.cashier.core.model.PayType;

/** One row of the cashier's pay type list: icon, name, and a mark when it is the chosen one. */
public class PayItemView extends RelativeLayout {
    public final PayType payType;
    public final ImageView selectedView;

    public PayItemView(Context context, PayType payType) {
        super(context);
        this.payType = payType;
        LayoutInflater.from(context).inflate(R.layout.tellevik_layout_list_item, this);
        ((ImageView) findViewById(R.id.tellevik_li_iv_icon)).setImageResource(payType.icon);
        ((TextView) findViewById(R.id.tellevik_li_tv_name)).setText(payType.name);
        selectedView = findViewById(R.id.tellevik_li_iv_selected);
        // null matches no pay type, so a new row starts unselected.
        select(null);
    }

    public void select(PayType selected) {
        // Each enum constant is a single instance, so == compares identity correctly.
        selectedView.setImageResource(selected == payType
                ? R.mipmap.tellevik_base_selected : R.mipmap.tellevik_base_unselected);
    }
}

/*
 * Gives positions 0 and 1 a span of 2 and every later position a span of 1, so
 * VipEquitiesAdapter's two headers fill a two-span grid's width.
 */
package usercenter.equities.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telrozo.hanwei.business.usercenter.equities.ui.VipEquitiesActivity;

public class VipEquitiesSpanSizeLookup extends GridLayoutManager.SpanSizeLookup{

    public VipEquitiesSpanSizeLookup(VipEquitiesActivity vipEquitiesActivity) {
    }

    @Override
    public int getSpanSize(int position) {
        if (position > 1) {
            return 1;
        } else {
            return 2;
        }
    }
}

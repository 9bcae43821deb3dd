/*
 * Sub-hall poster part, drawn from poster_coupon_layout by PosterBottomView.
 */
package goodsdetail.item.bottom;

import android.content.Context;

import com.telrozo.hanwei.R;

/**
 * The poster part of sub-hall goods.
 */
public class SubHallBottomView extends PosterBottomView {

    public SubHallBottomView(Context context) {
        super(context, R.layout.poster_coupon_layout);
    }
}

/*
 * Vip poster part, drawn from poster_vip_layout by PosterBottomView.
 */
package goodsdetail.item.bottom;

import android.content.Context;

import com.telrozo.hanwei.R;

/**
 * The poster part of vip goods.
 */
public class VipBottomView extends PosterBottomView {

    public VipBottomView(Context context) {
        super(context, R.layout.poster_vip_layout);
    }
}

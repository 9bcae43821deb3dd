/*
 * New-user welfare poster part, drawn from poster_welfare_layout by PosterBottomView.
 */
package goodsdetail.item.bottom;

import android.content.Context;

import com.telrozo.hanwei.R;

/**
 * The poster part of new-user welfare goods.
 */
public class WelfareBottomView extends PosterBottomView {

    public WelfareBottomView(Context context) {
        super(context, R.layout.poster_welfare_layout);
    }
}

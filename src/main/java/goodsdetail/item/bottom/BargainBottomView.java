/*
 * Bargain poster part built from poster_bargain_layout; callers fill the inherited subtitleText
 * before createView.
 */
package goodsdetail.item.bottom;

import android.content.Context;

import com.telrozo.hanwei.R;

/**
 * The poster part of a bargain; subtitleText says who started it.
 */
public class BargainBottomView extends PosterBottomView {

    public BargainBottomView(Context context) {
        super(context, R.layout.poster_bargain_layout);
    }
}

/*
 * Presell poster part; it uses the same poster_default_layout as GeneralBottomView.
 */
package goodsdetail.item.bottom;

import android.content.Context;

import com.telrozo.hanwei.R;

/**
 * The poster part of a presell.
 */
public class PresellBottomView extends PosterBottomView {

    public PresellBottomView(Context context) {
        super(context, R.layout.poster_default_layout);
    }
}

/*
 * Plain-goods poster part; it shares poster_default_layout with PresellBottomView.
 */
package goodsdetail.item.bottom;

import android.content.Context;

import com.telrozo.hanwei.R;

/**
 * The poster part of plain goods.
 */
public class GeneralBottomView extends PosterBottomView {

    public GeneralBottomView(Context context) {
        super(context, R.layout.poster_default_layout);
    }
}

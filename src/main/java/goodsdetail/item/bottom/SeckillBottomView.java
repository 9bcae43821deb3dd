/*
 * Seckill poster part, drawn from poster_seckill_layout by PosterBottomView.
 */
package goodsdetail.item.bottom;

import android.content.Context;

import com.telrozo.hanwei.R;

/**
 * The poster part of a seckill.
 */
public class SeckillBottomView extends PosterBottomView {

    public SeckillBottomView(Context context) {
        super(context, R.layout.poster_seckill_layout);
    }
}

/*
 * Poster part contract: createView builds the view from what setLayoutStyle and the receiver
 * setter stored earlier.
 */
package goodsdetail.item.bottom;

import android.view.View;

import goodsdetail.item.GoodsDetailReceiver;

/**
 * The activity part of a goods poster (group buy, seckill, vip ...), drawn for one goods.
 */
public interface BottomView extends GoodsDetailReceiver {

    View createView();

    void setLayoutStyle(int layoutStyle);
}

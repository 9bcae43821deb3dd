package goodsdetail.item;

import android.view.View;

import goodsdetail.item.price.PriceItem;
import goodsdetail.item.bottom.BottomView;

public interface GoodsDetailItem extends BottomView, PriceItem, GoodsDetailReceiver {

    /** The activity part of the poster. */
    View createBottomView();
}

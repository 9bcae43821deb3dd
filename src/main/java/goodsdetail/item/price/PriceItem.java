/*
 * Contract for price views: receive the goods detail, set a type, then build the view.
 */
package goodsdetail.item.price;

import android.view.View;

import goodsdetail.item.GoodsDetailReceiver;

public interface PriceItem extends GoodsDetailReceiver {

    View createView();
    void setType(int type);

}

package goodsdetail.item;

import goodsdetail.item.price.PriceItem;
import goodsdetail.item.bottom.BottomView;

public interface GoodsDetailItem extends BottomView, PriceItem, GoodsDetailReceiver {

}

/*
 * Builds the most basic price block, showing only the current SKU's selling price split into an
 * integer part and a remainder with the currency sign; it has no label or marking price.
 */
package goodsdetail.item.price;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;

import app.util.ServiceFactory;

public class SimplePriceItem implements PriceItem {

    public View view;
    public Context context;
    public GoodsDetailBean goodsDetail;

    public SimplePriceItem(Context context) {

        this.context = context;
    }

    @Override
    public void setGoodsDetail(GoodsDetailBean goodsDetail) {

        this.goodsDetail = goodsDetail;
    }

    @Override
    public View createView() {

        view = View.inflate(context,R.layout.item_goods_detail_simple_price, null);
        TextView sellingPriceInt =  view.findViewById(R.id.selling_price_int);
        TextView sellingPriceDecimal =  view.findViewById(R.id.selling_price_decimal);
        // Requires setGoodsDetail to have supplied a model with a non-null SKU and selling price.
        GoodsDetailBean.CurrGoodsSkuBean currGoodsSku = goodsDetail.getCurrGoodsSku();
        int indexOf = ServiceFactory.removeDecimal(currGoodsSku.getSellingPrice()).length();
        int length = currGoodsSku.getSellingPrice().length();
        sellingPriceInt.setText(currGoodsSku.getSellingPrice().substring(0,indexOf));
        sellingPriceDecimal.setText(currGoodsSku.getSellingPrice().substring(indexOf,length) + context.getString(R.string.rmb_icon));
        return view;
    }

    /**
     * The type is ignored; nothing in this item depends on it.
     */
    @Override
    public void setType(int type) {
    }
}

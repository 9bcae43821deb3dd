/*
 * Builds a price block that tolerates a missing SKU or selling price. createView, called after
 * setGoodsDetail and setType, inflates a new layout and shows a short type tag or hides the label.
 * It fills the split selling price only when that price exists, and shows a struck-through marking
 * price only when it exists and is higher.
 */
package goodsdetail.item.price;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;

import app.util.ServiceFactory;

public class NullablePriceItem implements PriceItem {

    public View view;
    public Context context;
    public GoodsDetailBean goodsDetail;
    public int type;

    public NullablePriceItem(Context context) {

        this.context = context;
    }

    @Override
    public void setGoodsDetail(GoodsDetailBean goodsDetail) {

        this.goodsDetail = goodsDetail;
    }

    @Override
    public View createView() {

        view = View.inflate(context,R.layout.item_goods_detail_actived_nullable_price, null);
        TextView sellingPriceInt =  view.findViewById(R.id.selling_price_int);
        TextView sellingPriceDecimal =  view.findViewById(R.id.selling_price_decimal);
        TextView markingPrice =  view.findViewById(R.id.marking_price);
        TextView sellingPriceLabel =  view.findViewById(R.id.selling_price_label);
        String label = "";
        // Types 2, 3 and 4 each get a tag string; any other type hides the label view, and the
        // empty label is still written to it.
        if (type == 2) {

            label  = context.getString(R.string.type_taoyi_tag);
        } else if (type == 3){

            label = context.getString(R.string.type_duiyi_tag);

        } else if (type == 4){

            label = context.getString(R.string.type_yiyi_tag);

        } else {

            sellingPriceLabel.setVisibility(View.GONE);
        }
        sellingPriceLabel.setText(label);
        GoodsDetailBean.CurrGoodsSkuBean currGoodsSku = goodsDetail.getCurrGoodsSku();
        // When the SKU is null or its selling price is empty, both selling price views keep
        // whatever text the layout gives them.
        if (currGoodsSku != null && !TextUtils.isEmpty(currGoodsSku.getSellingPrice())){

            int indexOf = ServiceFactory.removeDecimal(currGoodsSku.getSellingPrice()).length();
            int length = currGoodsSku.getSellingPrice().length();
            sellingPriceInt.setText(currGoodsSku.getSellingPrice().substring(0,indexOf));
            sellingPriceDecimal.setText(currGoodsSku.getSellingPrice().substring(indexOf,length) + context.getString(R.string.rmb_icon));

        }
        if (currGoodsSku != null && !TextUtils.isEmpty(currGoodsSku.getMarkingPrice())) {

            markingPrice.setVisibility(View.VISIBLE);
            markingPrice.setText(currGoodsSku.getMarkingPrice() + context.getString(R.string.rmb_icon));
            // setFlags clears anti-aliasing along with every other flag, so it is re-enabled right
            // after.
            TextPaint paint = markingPrice.getPaint();
            paint.setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
            paint.setAntiAlias(true);
        }
        // The null test comes first so the comparison is skipped for a missing SKU, and a missing
        // SKU also hides the marking price.
        if (currGoodsSku == null || !ServiceFactory.isMarkingPriceHigher(currGoodsSku.getMarkingPrice(),currGoodsSku.getSellingPrice())) {

            markingPrice.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void setType(int type) {

        this.type = type;
    }
}

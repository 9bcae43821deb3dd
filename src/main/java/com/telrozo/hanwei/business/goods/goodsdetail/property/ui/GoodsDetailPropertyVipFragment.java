/*
 * Renders the VIP variant of the goods-detail property header: the title with an optional bonded
 * or self-support tag, the selling price split at its point, and a worth line for member level
 * above 3. Of the base fragment's fields it reads only goodsDetail, and initContentView fills the
 * views once, only when goodsDetail was set beforehand.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.property.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.widget.TagTextView;

import app.util.ServiceFactory;

/**
 * 描述 商品详情属性 VIP
 */
public class GoodsDetailPropertyVipFragment extends GoodsDetailProperBaseFragment {
    public TagTextView nameView ;
    /*售卖价*/
    public TextView priceIntView;
    public TextView priceDecimalView;
    /*业务属性*/
    public TextView worthView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_detail_property_vip;
    }

    @Override
    public void initContentView(View v) {
        nameView = v.findViewById(R.id.item_title);
        priceIntView = v.findViewById(R.id.sell_price_integer);
        priceDecimalView = v.findViewById(R.id.sell_price_decimal);
        worthView = v.findViewById(R.id.vip_worth);
        // Without goodsDetail, the views keep whatever the layout gives them.
        if (goodsDetail != null)
        initData();
    }

    /**
     * Assumes goodsDetail and its current SKU are non-null; there is no promotion, marking-price
     * or collect handling here.
     */
    public final void initData(){
        //title & tag
        if (goodsDetail.getIsStride() == 1) {
            // isStride is tested before isSelfSupport, so the bonded tag wins when both are 1.
            nameView.setContentAndTag(goodsDetail.getGoodsName(),getString(R.string.icon_bonded));
        } else if (goodsDetail.getIsSelfSupport() == 1) {
            nameView.setContentAndTag(goodsDetail.getGoodsName(),getString(R.string.icon_self_support));
        } else
            nameView.setText(goodsDetail.getGoodsName());
        //商品售价
        if (!TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getSellingPrice())) {
            // The price splits at its point. For example, "8.80" splits into "8" and ".80" plus
            // the currency string; "8" into "8" and just the currency string.
            int pointIndex = ServiceFactory.removeDecimal(goodsDetail.getCurrGoodsSku().getSellingPrice()).length();
            int pointLength = goodsDetail.getCurrGoodsSku().getSellingPrice().length();
            priceIntView.setText(goodsDetail.getCurrGoodsSku().getSellingPrice().substring(0, pointIndex));
            priceDecimalView.setText(goodsDetail.getCurrGoodsSku().getSellingPrice().substring(pointIndex, pointLength)
                    +getActivity().getResources().getString(R.string.rmb));
        }

        //vip worth
        if (goodsDetail.getMemberLevel() > 3) {
            // Only member level 4 and above see the worth value; otherwise the view is hidden, and
            // it is never made visible here.
            worthView.setText(getActivity().getResources().getString(R.string.goods_property_worth) + " : "
            +goodsDetail.getCurrGoodsSku().getWorthValue());
        }  else
            worthView.setVisibility(View.GONE);
        }

}

/*
 * Shows the SKU's shop and share prices, each followed by the common_yuan string and hidden when
 * empty. Both the cart and buy buttons open the SKU picker without setting a delivery mode or
 * checking intercept flags. The detail button shares the goods, and distribution-range and
 * countdown events are ignored.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.GoodsDetailBottomBaseFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.event.CountDownStatusChangeEventBean;
import com.telrozo.hanwei.business.goods.goodsdetail.event.DistributionRangeEventBean;

@Deprecated
public class GoodsDetailBottomSeckillFragment extends GoodsDetailBottomBaseFragment {

    public RelativeLayout buyButton;
    public RelativeLayout detailButton;
    public TextView shopPriceText;
    public TextView sharePriceText;
    public TextView cartButton;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_detail_bottom_seckill;
    }

    @Override
    public void initContentView(View inflate) {
        super.initContentView(inflate);
        cartButton = inflate.findViewById(R.id.btn_cart);
        buyButton = inflate.findViewById(R.id.btn_buy);
        TextView statusText = inflate.findViewById(R.id.status_text);
        shopPriceText = inflate.findViewById(R.id.shop_price);

        detailButton = inflate.findViewById(R.id.btn_detail);
        TextView shareLabel = inflate.findViewById(R.id.share_text);
        sharePriceText = inflate.findViewById(R.id.share_price);

        // For example, a shop price of "59" is shown as "59" followed by the common_yuan string;
        // an empty price hides the view entirely.
        if (!TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getShopPrice())) {
            shopPriceText.setVisibility(View.VISIBLE);
            shopPriceText.setText(
                    new StringBuilder("")
                            .append(goodsDetail.getCurrGoodsSku().getShopPrice())
                            .append(getString(R.string.common_yuan)).toString());
        } else {
            shopPriceText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getSharePrice())) {
            sharePriceText.setVisibility(View.VISIBLE);
            sharePriceText.setText(
                    new StringBuilder("")
                            .append(goodsDetail.getCurrGoodsSku().getSharePrice())
                            .append(getString(R.string.common_yuan)).toString());
        } else {
            sharePriceText.setVisibility(View.GONE);
        }

        // No delivery mode is set, so the picker opens with whatever mode the dialog already
        // holds, for both buttons.
        cartButton.setOnClickListener(view -> showSkuPicker());
        buyButton.setOnClickListener(view -> showSkuPicker());
        detailButton.setOnClickListener(view -> {
            shareGoods();
        });
    }

    /**
     * Both event handlers are empty, so prices and buttons keep their initial state.
     */
    @Override
    public void onDistributionRangeChanged(DistributionRangeEventBean event) {

    }

    @Override
    public void onCountDownStatusChanged(CountDownStatusChangeEventBean event) {

    }
}

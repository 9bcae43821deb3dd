/*
 * Goods detail bottom bar for exchanging goods. A fragment-scoped CartViewModel loads the exchange
 * selection. Each beldaVoList update is turned into an ExchangeOption and posted on the
 * goods_detail_exchange_bottom_bus_key LiveEventBus channel. The same fragment observes that
 * channel to fill the selected-count and price labels, so anything else posting on that key
 * updates them too. The buy button's label and enabled state follow the sold-out flag and
 * distribution range events.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.aldetec.hanwei.common.base.INoProguard;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.GoodsDetailBottomBaseFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.event.CountDownStatusChangeEventBean;
import com.telrozo.hanwei.business.goods.goodsdetail.event.DistributionRangeEventBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.beldavo.viewmodel.CartViewModel;
import app.goodsdetail.bottom.dialog.ExchangeCallback;
import app.goodsdetail.bottom.dialog.ViewModelErrorCallback;

public class GoodsDetailBottomExchangeFragment extends GoodsDetailBottomBaseFragment {

    public CartViewModel viewModel;
    public TextView optNumText;
    public TextView optPriceText;
    public TextView buyButton;

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_detail_bottom_exchange_layout;
    }

    @Override
    public void onDistributionRangeChanged(DistributionRangeEventBean eventBean) {
        // Status 1 shows the no-range label on a disabled button, status 0 the exchange label on
        // an enabled one. Other statuses leave the button unchanged.
        if (eventBean.getStatus() == 1) {
            // Status 1 also re-enables nothing, so the button stays disabled until a status 0
            // arrives. Statuses other than 0 and 1 leave it unchanged.
            buyButton.setText(getString(R.string.goods_detail_bottom_status_no_range));
            buyButton.setEnabled(false);
            buyButton.setTextColor(getResources().getColor(R.color.color_cccccc));
        } else if (eventBean.getStatus() == 0) {
            buyButton.setText(getString(R.string.goods_detail_exchange_now));
            buyButton.setEnabled(true);
            buyButton.setTextColor(getResources().getColor(R.color.color_action_white));
        }
    }

    @Override
    public void onCountDownStatusChanged(CountDownStatusChangeEventBean countDownStatusChangeEventBean) {

    }

    @Override
    public void initContentView(View parentView) {
        super.initContentView(parentView);
        // ViewModelProviders.of(this) keeps the view model per fragment. Both observers use the
        // fragment as lifecycle owner, so they receive updates only while it is active.
        viewModel = ViewModelProviders.of(this).get(CartViewModel.class);
        viewModel.beldaVoList.observe(this, beldaVoListBean -> {
            ExchangeOption option = new ExchangeOption(beldaVoListBean.getOptNum(), beldaVoListBean.getOptPrice());
            LiveEventBus.get().with("goods_detail_exchange_bottom_bus_key").post(option);
        });
        optNumText = parentView.findViewById(R.id.option_num);
        optPriceText = parentView.findViewById(R.id.price);
        buyButton = parentView.findViewById(R.id.exchange_buy);
        // A later distribution range status of 0 re-enables the button and replaces this
        // out-of-stock label.
        if (goodsDetail.getIsSellOut() == 1){
            buyButton.setText(getString(R.string.cart_list_pont_out_of_stock));
            buyButton.setEnabled(false);
            buyButton.setTextColor(getResources().getColor(R.color.color_cccccc));
        }
        // Starts loading the selection. Errors go to a ViewModelErrorCallback built on this
        // fragment.
        viewModel.selectionMapOf(new ViewModelErrorCallback(this));
        buyButton.setOnClickListener(view -> {
            // An addCart intercept flag of 1 shows the intercept dialog instead of the SKU picker.
            if (goodsDetail.getInterceptInfo().getAddCart() == 1) {
                showInterceptDialog(goodsDetail.getInterceptInfo());
            } else {
                showSkuPicker();
            }
        });
        // skuPickDialog is inherited. It must already exist here, or this call throws.
        skuPickDialog.setQtyCallback(new ExchangeCallback(this));
        // An empty num or price leaves that label unchanged. Example: num "3" and price "12.00"
        // show the selected-count text for 3 and "12.00" followed by the currency string.
        LiveEventBus.get().with("goods_detail_exchange_bottom_bus_key", ExchangeOption.class).observe(this, option -> {
            if (!TextUtils.isEmpty(option.num)) {
                optNumText.setText(getString(R.string.goods_detail_exchange_option_selected, option.num));
            }
            if (!TextUtils.isEmpty(option.price)) {
                optPriceText.setText(option.price + getString(R.string.currency));
            }

        });
    }

    /**
     * 重新请求兑换购物车数据
     */
    public static void reloadSelection(GoodsDetailBottomExchangeFragment fragment) {
        // Calls the fragment's viewModel, so it needs initContentView to have run first or it
        // throws NullPointerException.
        fragment.viewModel.selectionMapOf(new ViewModelErrorCallback(fragment));
    }

    /**
     * Carries the selected count and price as strings from the view model observer to the bus
     * observer.
     */
    public static class ExchangeOption implements INoProguard {
        public String num;
        public String price;

        public ExchangeOption(String num, String price) {
            this.num = num;
            this.price = price;
        }
    }
}

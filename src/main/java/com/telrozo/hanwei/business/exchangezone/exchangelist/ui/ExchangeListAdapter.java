/*
 * Binds each exchange-zone goods to one row: image, name, price, and an exchange button whose text
 * and enabled state follow the sold-out flag. Both taps are routed to ExchangeListActivity through
 * the ExchangeListAdapterListener the screen passes in.
 */
package com.telrozo.hanwei.business.exchangezone.exchangelist.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.exchangezone.exchangelist.model.ExchangeListBean;

import app.exchange.observer.ExchangeListAdapterListener;
import app.imageloader.config.ImageRequest;

/**
 * The exchange goods: a row opens the goods in exchange mode, its exchange button puts it on the
 * exchange list through the SKU picker.
 */
public class ExchangeListAdapter extends BaseQuickAdapter<ExchangeListBean.ListBean, BaseViewHolder> {

    /**
     * Must be an ExchangeListAdapterListener, because both click handlers cast it to reach its
     * activity.
     */
    public OnExchangeListener listener;

    public ExchangeListAdapter(OnExchangeListener listener) {
        super(R.layout.item_exchange_list_goods);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeListBean.ListBean item) {
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.url = item.getImgUrl();
        builder.target = helper.getView(R.id.exchange_goods_image);
        builder.placeholder = R.drawable.app_default_placeholder_2;
        builder.build().submit();
        helper.setText(R.id.exchange_goods_name, item.getGoodsName());
        helper.setText(R.id.exchange_goods_price, item.getSellingPrice());
        // Only 1 means sold out. In that case the button shows the out-of-stock text and is
        // disabled, so its click handler does not run.
        boolean soldOut = item.getIsSellOut() == 1;
        helper.setText(R.id.exchange_goods_button, soldOut ? R.string.cart_list_pont_out_of_stock : R.string.goods_detail_exchange_now);
        helper.getView(R.id.exchange_goods_button).setEnabled(!soldOut);
        helper.getView(R.id.exchange_goods_button).setOnClickListener(v -> {
            if (listener != null) {
                ((ExchangeListAdapterListener) listener).activity.loadGoodsDetail(item);
            }
        });
        // A tap elsewhere on the row opens the goods detail page even when the goods is sold out.
        helper.itemView.setOnClickListener(v -> ((ExchangeListAdapterListener) listener).activity.openGoodsDetail(item));
    }

    /** The screen that handles the exchange button; ExchangeListAdapterListener holds it. */
    public interface OnExchangeListener {
    }
}

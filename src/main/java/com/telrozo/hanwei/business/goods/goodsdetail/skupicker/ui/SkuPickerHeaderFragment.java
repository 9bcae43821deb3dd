/*
 * Renders the chosen sku into four views: image, price, stock and spec text. State comes in
 * through setGoodsDetail, which also takes its current sku, and through setCurrGoodsSku, which
 * rebinds at once. bind returns early until the views exist and a sku is set, and initContentView
 * calls it again, so the setters can run before or after the view is created.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;

import app.imageloader.config.ImageRequest;
import e.m.a.q.h.a.skupicker.SkuPickerBottomFactory;

/**
 * The head of the SKU picker: the picture, price and stock of the chosen sku and the spec values
 * it has. A group buy shows the group price.
 */
public class SkuPickerHeaderFragment extends BaseFragment {

    /**
     * Optional; while null, the selling price is always shown.
     */
    public SkuPickerBottomFactory factory;
    public GoodsDetailBean goodsDetail;
    /**
     * Can differ from goodsDetail.getCurrGoodsSku() once setCurrGoodsSku has been called.
     */
    public GoodsDetailBean.CurrGoodsSkuBean currGoodsSku;
    public ImageView goodsImage;
    public TextView priceText;
    public TextView stockText;
    public TextView specText;

    /**
     * Android needs a public no-argument constructor to recreate a fragment. Created this way,
     * factory stays null until setFactory.
     */
    public SkuPickerHeaderFragment() {
    }

    public SkuPickerHeaderFragment(SkuPickerBottomFactory factory) {
        this.factory = factory;
    }

    public void setFactory(SkuPickerBottomFactory factory) {
        this.factory = factory;
    }

    public void setGoodsDetail(GoodsDetailBean goodsDetail) {
        this.goodsDetail = goodsDetail;
        // Does not bind; the values are shown at initContentView or at the next bind.
        this.currGoodsSku = goodsDetail == null ? null : goodsDetail.getCurrGoodsSku();
    }

    public void setCurrGoodsSku(GoodsDetailBean.CurrGoodsSkuBean currGoodsSku) {
        this.currGoodsSku = currGoodsSku;
        bind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sku_picker_header;
    }

    @Override
    public void initContentView(View view) {
        goodsImage = view.findViewById(R.id.iv_sku_goods_image);
        priceText = view.findViewById(R.id.tv_sku_price);
        stockText = view.findViewById(R.id.tv_sku_stock);
        specText = view.findViewById(R.id.tv_sku_spec);
        bind();
    }

    public final void bind() {
        // priceText stands for all four views, which initContentView assigns together.
        if (priceText == null || currGoodsSku == null) {
            return;
        }
        // A missing or empty gallery leaves the image view as it was.
        if (currGoodsSku.getGoodsGallery() != null && !currGoodsSku.getGoodsGallery().isEmpty()) {
            ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
            builder.target = goodsImage;
            // Always the small size of the first gallery entry.
            builder.url = currGoodsSku.getGoodsGallery().get(0).getSmall();
            builder.placeholder = R.drawable.base_nor_bg_icon;
            builder.build().submit();
        }
        String price = currGoodsSku.getSellingPrice();
        // The group price is used only when the factory reports group buying and the sku has
        // group-buy data; in every other case the selling price is shown.
        if (factory != null && factory.isGroupBuying() && currGoodsSku.getGroupBuy() != null) {
            price = currGoodsSku.getGroupBuy().getSellingPrice();
        }
        priceText.setText(getString(R.string.sku_picker_price, price));
        stockText.setText(getString(R.string.sku_picker_stock, currGoodsSku.getStockNumber()));
        StringBuilder spec = new StringBuilder();
        if (currGoodsSku.getGoodsSkuPackage() != null) {
            for (GoodsDetailBean.CurrGoodsSkuBean.GoodsSkuPackageBean bean : currGoodsSku.getGoodsSkuPackage()) {
                // Each value is followed by a space, and the trim below drops the last one, for
                // example "Red M " becomes "Red M".
                spec.append(bean.getSpecValue()).append(' ');
            }
        }
        // With no package list, the chosen-spec text is formatted with an empty string.
        specText.setText(getString(R.string.sku_picker_chosen, spec.toString().trim()));
    }
}

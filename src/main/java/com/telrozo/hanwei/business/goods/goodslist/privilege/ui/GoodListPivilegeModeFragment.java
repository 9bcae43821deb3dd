/*
 * Builds the cart bar when the view is created. A click on the cart icon navigates to the cart
 * route, and the view model's shopCartCount LiveData writes the count into the text. refresh()
 * asks the view model for the count again. showSkuPickDialog opens the quick-add picker for one
 * goods item and calls refresh() whenever the picker reports a quantity, so the bar follows what
 * was added. refresh() does nothing until initContentView has created the view model.
 */
package com.telrozo.hanwei.business.goods.goodslist.privilege.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;
import com.telrozo.hanwei.business.goods.goodsdetail.model.ReqShopCartCountForm;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.SkuPickDialog;

import app.goods.detail.viewmodel2.GoodsDetailViewModel;
import common.rx.RxHelper;

/**
 * The bar of the goods list in promotion mode (goodsListMode 1): the goods of one promotion are
 * added to the cart straight from the list through the SKU picker, and the bar shows how many
 * goods the cart holds, with a button to the cart. refresh() reloads that count.
 */
public class GoodListPivilegeModeFragment extends BaseFragment {

    /**
     * Filled only by setPromotion, together with promotionsId.
     */
    public String promotionsType;
    public long promotionsId;
    public TextView cartCountText;
    public SkuPickDialog skuPickDialog;
    public GoodsDetailViewModel goodsDetailViewModel;

    public void setPromotion(String promotionsType, long promotionsId) {
        this.promotionsType = promotionsType;
        this.promotionsId = promotionsId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_list_privilege_mode;
    }

    @Override
    public void initContentView(View view) {
        cartCountText = view.findViewById(R.id.privilege_mode_cart_count_tv);
        view.findViewById(R.id.privilege_mode_cart_iv).setOnClickListener(v -> RxHelper.navigate("/view/ShoppingCartList"));
        // Scoped to this fragment, so the model and its LiveData live as long as the fragment
        // does.
        goodsDetailViewModel = ViewModelProviders.of(this).get(GoodsDetailViewModel.class);
        // Observed with the fragment as owner, so updates stop when it is destroyed; an empty or
        // null quantity is shown as 0.
        goodsDetailViewModel.shopCartCount.observe(this, bean -> {
            if (cartCountText != null) {
                cartCountText.setText(getString(R.string.privilege_mode_cart_count,
                        TextUtils.isEmpty(bean.getQty()) ? "0" : bean.getQty()));
            }
        });
        refresh();
    }

    public void refresh() {
        // Guards calls made before initContentView, when there is no model to load with yet.
        if (goodsDetailViewModel == null) {
            return;
        }
        ReqShopCartCountForm form = new ReqShopCartCountForm();
        form.setCartType("0");
        // The failure callback does nothing here; only a count posted to shopCartCount changes the
        // text.
        goodsDetailViewModel.loadShopCartCount(form, (throwable, code, msg) -> {
        });
    }

    public void showSkuPickDialog(GoodsDetailBean bean) {
        // Stops with a toast when the item has no name or no current SKU, and no dialog is
        // created.
        if (TextUtils.isEmpty(bean.getGoodsName()) || bean.getCurrGoodsSku() == null) {
            showCommonToast("商品数据异常,请稍后再试");
            return;
        }
        // A new dialog is made on each call; the field keeps only the latest one.
        skuPickDialog = new SkuPickDialog();
        skuPickDialog.setGoodsDetail(bean);
        skuPickDialog.setDeliveryMode(-1);
        skuPickDialog.setQuickAdd(true);
        skuPickDialog.show(getChildFragmentManager(), "privilegeSkuPicker");
        // The callback is set after show(); each quantity it reports triggers a reload of the cart
        // count.
        skuPickDialog.setQtyCallback(qty -> refresh());
    }
}

/*
 * Builds and drives the standard goods-detail bottom bar: a share area, an add-to-cart button and
 * a buy-now button. initContentView binds the views through initView, sets their starting look
 * from the inherited goodsDetail, userInfo and goodsStatus, then attaches click handlers that open
 * the SKU picker or an intercept dialog. Later, countdown and delivery-range events switch the
 * buttons between enabled and greyed states through the shared helpers updateButtonState,
 * resetBuyNowButton, enableAddCart, disableAddCart and disableShareButton. Any exception during
 * setup or event handling is logged and sends the app to the "/view/main" route with selectTab 0.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.customize.ui.NewUserSuitDialogFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.GoodsDetailBottomBaseFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.event.CountDownStatusChangeEventBean;
import com.telrozo.hanwei.business.goods.goodsdetail.event.DistributionRangeEventBean;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;

import com.alibaba.android.arouter.launcher.ARouter;
import app.logging.Logger;
import app.goodsdetail.bottom.dialog.NewUserSuitCallback;
import user.data.UserManager;

/**
 * 商品详情底部
 */
public class GoodsDetailBottomFragment extends GoodsDetailBottomBaseFragment {

    /**
     * These view fields are null until initView runs, so every helper below assumes
     * initContentView has already bound them.
     */
    public RelativeLayout buyNowLayout;
    public TextView addCartButton;
    public TextView buyNowLabel;

    public TextView shareLabel;

    public TextView sharePriceText;

    public RelativeLayout shareLayout;

    /**
     * Static accessor that returns the fragment's inherited goodsDetail, for code that holds only
     * a fragment reference.
     */
    public static GoodsDetailBean getGoodsDetail(GoodsDetailBottomFragment fragment) {
        return fragment.goodsDetail;
    }

    /**
     * Runs only inside the try block of initContentView, so any exception here, including a bad
     * share price, ends in the logged fallback navigation.
     */
    public final void initView(View view) {
        buyNowLayout = view.findViewById(R.id.consult_layout);
        addCartButton = view.findViewById(R.id.address_book_layout);
        buyNowLabel = view.findViewById(R.id.ok_layout);
        shareLabel = view.findViewById(R.id.share_label);
        sharePriceText = view.findViewById(R.id.share_price);
        shareLayout = view.findViewById(R.id.share_layout);


        //隐藏加入购物车, 只显示"立即购买"
        if (!TextUtils.isEmpty(userInfo.singleModeKey) || userInfo.singleModeEnabled) {
            addCartButton.setVisibility(View.GONE);
            skuPickDialog.setMustActivity(true);
            // With the cart button GONE, raising buy-now's weight to 225 lets it take up more of
            // the row in the parent LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) buyNowLayout.getLayoutParams();
            params.weight = 225f;
            buyNowLayout.setLayoutParams(params);
        }
        // Suit types 2 and 3 also hide the cart button, but unlike single mode they leave the
        // picker's must-activity flag alone.
        if (goodsDetail.getSuitType() == 2
                || goodsDetail.getSuitType() == 3) {
            addCartButton.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) buyNowLayout.getLayoutParams();
            params.weight = 225f;
            buyNowLayout.setLayoutParams(params);
        }
        TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getShopPrice());
        // Share is hidden for user levels 0 to 2 and shown from level 3 up, so a level-3 user sees
        // it.
        if (UserManager.getInstance().getUserInfo(activity).getLevel() <= 2) {
            shareLayout.setVisibility(View.GONE);
        } else {
            shareLayout.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getSharePrice())) {
            // Double.parseDouble throws NumberFormatException on text such as "abc", which is
            // caught by initContentView; "0.00" parses to 0 and falls to the plain "分享" label.
            double sharePrice = Double.parseDouble(goodsDetail.getCurrGoodsSku().getSharePrice());
            // Member levels 3 and 5 get one tip text and levels 4 and 6 and above get the earnings
            // text; levels below 3 leave the label as the layout set it, and the price text keeps
            // its layout visibility.
            if (goodsDetail.getMemberLevel() == 3 || goodsDetail.getMemberLevel() == 5) {
                if (sharePrice > 0) {
                    shareLabel.setText(getString(R.string.goods_detail_share_tips_vip_two_no_menoy));
                    sharePriceText.setVisibility(View.VISIBLE);
                    sharePriceText.setText(goodsDetail.getCurrGoodsSku().getSharePrice() + "元");
                } else {
                    shareLabel.setText("分享");
                }
            } else if (goodsDetail.getMemberLevel() == 4 || goodsDetail.getMemberLevel() >= 6) {
                if (sharePrice > 0) {
                    shareLabel.setText(getString(R.string.goods_detail_sku_picker_share_earnings));
                    sharePriceText.setVisibility(View.VISIBLE);
                    sharePriceText.setText(goodsDetail.getCurrGoodsSku().getSharePrice() + "元");
                } else {
                    shareLabel.setText("分享");
                }
            }
        } else {
            shareLabel.setText("分享");
        }
        // A sold-out item disables the bar (no activity type is all four at once).
        if (goodsDetail.getIsSellOut() == 1 && (!userInfo.isSeckill() || !userInfo.isGroupBuying() || !userInfo.isBargain() || !userInfo.isSubHall())) {
            disableAddCart();
            updateButtonState(0);
            disableShareButton();
        }
        // This runs after the sold-out check, so its label wins: a sold-out item with goodsStatus
        // 4 ends showing the sale-out text from case 3.
        if (goodsStatus == 1) {
            disableAddCart();
            updateButtonState(0);
            disableShareButton();
        } else if (goodsStatus == 2) {
            updateButtonState(2);
        } else if (goodsStatus == 4) {
            updateButtonState(3);
        }
    }


    /**
     * The base setup must run first, because initView reads goodsDetail, userInfo, skuPickDialog
     * and goodsStatus.
     */
    @Override
    public void initContentView(View view) {
        super.initContentView(view);
        try {
            initView(view);
            addCartButton.setOnClickListener(view12 -> {
                // The intercept flags are read at click time, so a change to goodsDetail after
                // setup still takes effect.
                if (goodsDetail.getInterceptInfo().getAddCart() == 1) {
                    showInterceptDialog(goodsDetail.getInterceptInfo());
                } else {
                    // The delivery mode must be set before showSkuPicker, since the picker opens
                    // with whatever mode it holds: -1 for add to cart, 1 for buy now.
                    skuPickDialog.setDeliveryMode(-1);
                    showSkuPicker();
                }
            });
            buyNowLayout.setOnClickListener(view1 -> {
                if (goodsDetail.getInterceptInfo().getBuyNow() == 1) {
                    showInterceptDialog(goodsDetail.getInterceptInfo());
                } else {
                    if (goodsDetail.getSuitType() == 3) {
                        // The new-user suit dialog appears only when reportUsers exists and is
                        // empty; a null list skips it and goes straight to the picker.
                        if (userInfo.reportUsers != null && userInfo.reportUsers.size() == 0) {
                            NewUserSuitDialogFragment dialogFragment = NewUserSuitDialogFragment.newInstance("您还未做过基因评估，建议您购买定制营养新用户套餐", "好的", "否", false);
                            dialogFragment.setListener(new NewUserSuitCallback(GoodsDetailBottomFragment.this, dialogFragment));
                            dialogFragment.show(getActivity().getSupportFragmentManager(), "");
                            // Returning here keeps the SKU picker closed while the dialog is open;
                            // the dialog's callback gets this fragment and the dialog.
                            return;
                        }
                    }
                    skuPickDialog.setDeliveryMode(1);
                    showSkuPicker();
                }
            });
            shareLayout.setOnClickListener(view13 -> shareGoods());
        } catch (Exception e) {
            // On any setup failure the bar is not left half-built: the error is logged and
            // navigation goes to the main route with tab 0 selected.
            Logger.logError(e.toString());
            ARouter.getInstance()
                    .build("/view/main")
                    .withInt("selectTab", 0)
                    .navigation();
        }
    }

    /**
     * Status 0 restores both buttons; status 1 sets the sold-out text, greys buy-now and disables
     * cart and share. Other statuses change nothing.
     */
    @Override
    public void onCountDownStatusChanged(CountDownStatusChangeEventBean bean) {
        try {
            Logger.logError("收到倒计时状态改变事件 : " + bean.toString());
            if (bean.getCurrentStatus() == 0) {
                //重置"立即购买"
                resetBuyNowButton();
                enableAddCart();
            } else if (bean.getCurrentStatus() == 1) {
                buyNowLabel.setText(getString(R.string.buy_now_sale_out));
                updateButtonState(3);
                disableAddCart();
                disableShareButton();
            }
        } catch (Exception e) {
            Logger.logError(e.toString());
            ARouter.getInstance()
                    .build("/view/main")
                    .withInt("selectTab", 0)
                    .navigation();
        }
    }

    /**
     * Status 1 greys buy-now through case 1 and disables the cart, but unlike the countdown path
     * the share button is left as it is.
     */
    @Override
    public void onDistributionRangeChanged(DistributionRangeEventBean bean) {
        try {
            if (bean.getStatus() == 0) {
                enableAddCart();
                resetBuyNowButton();
            } else if (bean.getStatus() == 1) {
                updateButtonState(1);
                disableAddCart();
            }
        } catch (Exception e) {
            Logger.logError(e.toString());
            ARouter.getInstance()
                    .build("/view/main")
                    .withInt("selectTab", 0)
                    .navigation();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_goods_detail_bottom;
    }

    /**
     * 置灰并禁用"立即购买", 文案随状态变化
     */
    public final void updateButtonState(int type) {
        // Each case greys the label with the same color and disables the buy-now layout; only the
        // text differs. A type outside 0 to 3 changes nothing.
        switch (type) {
            case 0:
                buyNowLabel.setText(getString(R.string.buy_now_wait_btn));
                buyNowLabel.setTextColor(getResources().getColor(R.color.color_FFB0AE9F));
                buyNowLayout.setEnabled(false);
                break;
            case 1:
                // When a shop price exists, the current text is kept and only the color and
                // enabled state change.
                if (!TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getShopPrice())) {
                    buyNowLabel.setTextColor(getResources().getColor(R.color.color_FFB0AE9F));
                    buyNowLayout.setEnabled(false);
                } else {
                    buyNowLabel.setText(getString(R.string.app_buy));
                    buyNowLabel.setTextColor(getResources().getColor(R.color.color_FFB0AE9F));
                    buyNowLayout.setEnabled(false);
                }
                break;
            case 2:
                buyNowLabel.setText(getString(R.string.goods_detail_recommend));
                buyNowLabel.setTextColor(getResources().getColor(R.color.color_FFB0AE9F));
                buyNowLayout.setEnabled(false);
                break;
            case 3:
                buyNowLabel.setText(getString(R.string.buy_now_sale_out));
                buyNowLabel.setTextColor(getResources().getColor(R.color.color_FFB0AE9F));
                buyNowLayout.setEnabled(false);
                break;
        }
    }


    /**
     * Users at level 3 or below get the daitian background and higher levels get bg_goods_sku; in
     * both cases the button is made clickable again.
     */
    public final void resetBuyNowButton() {
        if (UserManager.getInstance().getUserInfo(activity).getLevel() <= 3) {
            buyNowLayout.setBackgroundResource(R.drawable.bg_goods_sku_daitian);
        } else {
            buyNowLayout.setBackgroundResource(R.drawable.bg_goods_sku);
        }
        buyNowLabel.setTextColor(getResources().getColor(R.color.color_PHW0000));
        buyNowLayout.setEnabled(true);
        // Text is reset only when there is no shop price; otherwise the current label, such as a
        // sold-out text, stays as it is.
        if (TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getShopPrice())) {
            buyNowLabel.setText(getString(R.string.app_buy));
        }
    }


    /**
     * 置灰并禁用分享
     */
    public final void disableShareButton() {
        shareLabel.setTextColor(getResources().getColor(R.color.gray7));
        sharePriceText.setTextColor(getResources().getColor(R.color.gray7));
        shareLayout.setEnabled(false);
    }

    /**
     * 点击不到
     */
    public final void disableAddCart() {
        // Background, text color and enabled flag all change together, so the cart button stays
        // greyed until enableAddCart restores all three.
        addCartButton.setBackgroundResource(R.drawable.bg_goods_sku_add_cart_no);
        addCartButton.setTextColor(getActivity().getResources().getColor(R.color.color_PYellow0000));
        addCartButton.setEnabled(false);
    }


    /**
     * 点击到
     */
    public final void enableAddCart() {
        addCartButton.setBackgroundResource(R.drawable.bg_goods_sku_add_cart);
        addCartButton.setTextColor(getActivity().getResources().getColor(R.color.text_red));
        addCartButton.setEnabled(true);
    }
}

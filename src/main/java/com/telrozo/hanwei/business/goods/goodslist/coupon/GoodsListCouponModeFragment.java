/*
 * Lets the user quick-add a goods SKU and shows live progress toward the coupon's spending
 * threshold. showSkuPickDialog opens a SKU picker, and each quantity it reports is priced at the
 * SKU's selling price and added to a running total. That total then drives both the discount text
 * and the total text. Amounts are whole hundredths, printed as units with two decimals.
 * setCouponInfo must be called before any quantity arrives, because the callback reads couponInfo
 * without a null check.
 */
package com.telrozo.hanwei.business.goods.goodslist.coupon;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.SkuPickDialog;
import com.telrozo.hanwei.business.goods.goodslist.model.MyCouponInfoBean;

import sku.picker.callbacks.SkuIdCallback;
import app.logging.Logger;
import common.rx.RxHelper;

public class GoodsListCouponModeFragment extends BaseFragment {

    public TextView discountText;
    public TextView totalText;
    public MyCouponInfoBean couponInfo;
    public SkuPickDialog skuPickDialog;
    /**
     * Running sum of every quantity times price reported since the fragment was created; nothing
     * here resets it, so opening the picker again keeps adding to the same sum.
     */
    public long mAddTotal;
    /**
     * Per-unit price of the SKU that was current when the picker was last opened; every later
     * quantity is priced with this value.
     */
    public long sellingPrice;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_list_coupon_mode;
    }

    @Override
    public void initContentView(View view) {
        discountText = view.findViewById(R.id.coupon_mode_discount_tv);
        totalText = view.findViewById(R.id.coupon_mode_total_tv);
        view.findViewById(R.id.coupon_mode_cart_iv).setOnClickListener(view1 -> RxHelper.navigate("/view/ShoppingCartList"));
    }

    public void setCouponInfo(MyCouponInfoBean couponInfo) {
        this.couponInfo = couponInfo;
    }

    public void showSkuPickDialog(GoodsDetailBean bean) {
        skuPickDialog = new SkuPickDialog();
        // The picker instance is created before this check, so a bad bean leaves a fresh, unshown
        // dialog in skuPickDialog while only a toast appears.
        if(TextUtils.isEmpty(bean.getGoodsName()) ||bean.getCurrGoodsSku() == null)
        {
            showCommonToast("商品数据异常,请稍后再试");
            return;
        }
        sellingPrice = bean.getCurrGoodsSku().getSellingPriceVal();
        skuPickDialog.setGoodsDetail(bean);
        skuPickDialog.setDeliveryMode(-1);
        skuPickDialog.setQuickAdd(true);
        skuPickDialog.show(getChildFragmentManager(),"123");
        skuPickDialog.setQtyCallback(new SkuIdCallback() {
            @Override
            public void onSkuIdChosen(long l) {
                // For example, a quantity of 3 at a price of 1990 adds 5970 to the total.
                mAddTotal +=l*sellingPrice;
                Logger.logError("mAddTotal : "+mAddTotal);
                Logger.logError("count : "+l);
                String discount;
                // A use price of zero is taken as having no threshold, which selects the third,
                // fixed message.
                if(couponInfo.getUsePrice() != 0){

                    if(mAddTotal >= couponInfo.getUsePrice()){
                        //已满足
                        String memo;
                        if(discountText != null){
                            // Splits hundredths into whole and fraction parts and pads
                            // single-digit fractions: 10005 gives "100.05", 10050 gives "100.50"
                            // and 10000 gives "100.00".
                            long divide = couponInfo.getUsePrice() / 100;
                            long remainder = couponInfo.getUsePrice() % 100;
                            if(remainder == 0){
                                memo= divide+ ".00";
                            } else{
                                memo = divide +"."+(remainder < 10 ? "0" : "")+remainder;
                            }

                            discount =  couponInfo.getQuota()+couponInfo.getQuotaUnit();
                            discountText.setText(Html.fromHtml(getString(R.string.coupon_mode_success,memo,discount)));
                        }

                    } else{
                        //不足
                        long remainder = couponInfo.getUsePrice() - mAddTotal;
                        // remainder first holds the shortfall and is then reused for its fraction;
                        // a use price of 5000 with a total of 3980 leaves 1020, shown as "10.20".
                        long divide = remainder / 100;
                        remainder = remainder % 100;
                        String memo;
                        if(remainder == 0){
                            memo= divide+ ".00";
                        } else{
                            memo = divide +"."+(remainder < 10 ? "0" : "")+remainder;
                        }

                        discount =  couponInfo.getQuota()+couponInfo.getQuotaUnit();
                        if(discountText != null) discountText.setText(Html.fromHtml(getString(R.string.coupon_mode_insufficient,memo,discount)));
                    }
                } else{
                    //无使用门槛
                    if(discountText != null) discountText.setText(Html.fromHtml(getString(R.string.coupon_mode_no_limit,couponInfo.getQuota(),couponInfo.getQuotaUnit())));
                }
                // The total is refreshed on every callback, whichever threshold branch ran above,
                // using the same two-decimal split.
                if(totalText != null) {
                    long divide = mAddTotal / 100;
                    long remainder = mAddTotal % 100;
                    String total;
                    if(remainder == 0){
                        total= divide+ ".00";
                    } else{
                        total = divide +"."+(remainder < 10 ? "0" : "")+remainder;
                    }
                    totalText.setText(getString(R.string.coupon_mode_total,total));
                }
            }
        });
    }
}

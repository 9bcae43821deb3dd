/*
 * Drives the bottom action bar of a goods detail screen. initContentView runs initView, which
 * binds the views and then does several things: it widens the buy button, shows or hides the
 * detail button by user level, fills the share-price text and applies sold-out or status styling.
 * After that it wires the clicks: buy goes through the intercept dialog or the SKU picker, and
 * detail shares the goods. Later countdown and distribution-range events restyle the same views
 * through setButtonState, applyAvailableStyle and applySoldOutStyle, using goodsDetail, userInfo,
 * goodsStatus and skuPickDialog from the base class. Any exception in setup or event handling is
 * logged, and the app then navigates to the main route with tab 0.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.GoodsDetailBottomBaseFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.event.CountDownStatusChangeEventBean;
import com.telrozo.hanwei.business.goods.goodsdetail.event.DistributionRangeEventBean;

import app.logging.Logger;
import app.util.ServiceFactory;
import user.data.UserManager;

public class GoodsDetailBottomElneRiaFragment extends GoodsDetailBottomBaseFragment {
    /**
     * View fields stay null until initView assigns them, so every method that touches them depends
     * on initContentView having run first.
     */
    public RelativeLayout buyButton;
    public TextView statusText;
    public TextView shareLabel;
    public TextView sharePriceText;
    public RelativeLayout detailButton;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_detail_bottom_hpv_detector;
    }

    @Override
    public void initContentView(View inflate) {
        super.initContentView(inflate);

        try {
            // initView must run before the listeners are attached because it assigns the fields
            // they use; a missing view or a failed layout-params cast inside it lands in the catch
            // below.
            initView(inflate);

            buyButton.setOnClickListener(view -> {
                // The intercept check comes first: when getBuyNow() is 1 only the dialog shows and
                // the picker never opens.
                if (goodsDetail.getInterceptInfo().getBuyNow() == 1) {
                    showInterceptDialog(goodsDetail.getInterceptInfo());
                    return;
                } else if (goodsDetail.getSuitType() != 3 || userInfo.shareTag == null || userInfo.reportUsers.size() != 0) {
                    skuPickDialog.setDeliveryMode(1);

                }
                showSkuPicker();
            });

            detailButton.setOnClickListener(view -> shareGoods());
        }catch (Exception e)
        {
            String erinfo=e.toString();
             Logger.logError(erinfo);
            // Recovery leaves this screen by routing to "/view/main" with selectTab 0.
            ARouter.getInstance().build("/view/main").withInt("selectTab", 0).navigation();
        }
    }

    @Override
    public void onCountDownStatusChanged(CountDownStatusChangeEventBean event) {
      try
      {
          String erinfo = "收到倒计时状态改变事件 : " + event.toString();
          // The event is logged at error level even on the normal path, as a trace of every status
          // change.
          Logger.logError(erinfo);


          // Status 0 restores the buyable style, status 1 shows the notice state and greys the
          // share texts, and any other value leaves the bar unchanged.
          if (event.getCurrentStatus() == 0) {
              // 有资格购买
              applyAvailableStyle();
          } else if (event.getCurrentStatus() == 1) {
              statusText.setText(getString(R.string.goods_detail_action_notice));
              setButtonState(3);
              applySoldOutStyle();
          }
      }catch (Exception e)
      {
          String erinfo=e.toString();
          Logger.logError(erinfo);

          ARouter.getInstance().build("/view/main").withInt("selectTab", 0).navigation();
      }

    }

    @Override
    public void onDistributionRangeChanged(DistributionRangeEventBean event) {
        try {
            // Status 1 only applies button state 1; unlike the countdown path, the share texts and
            // detail button keep their current styling.
            if (event.getStatus() == 0) {
                // 有资格购买
                applyAvailableStyle();
            } else if (event.getStatus() == 1) {
                setButtonState(1);
            }
        } catch (Exception e) {
            String erinfo = e.toString();
            Logger.logError(erinfo);

            ARouter.getInstance().build("/view/main").withInt("selectTab", 0).navigation();
        }
    }

    /**
     * Maps a status code to status text, text color and buy-button enablement. Codes 0, 1 and 3
     * grey the text and disable the button, code 2 shows a start-time or generic text in white
     * without changing enablement, and any other code does nothing.
     */
    public final void setButtonState(int status) {
        switch (status) {
            case 0:
                statusText.setText(getString(R.string.goods_detail_action_over));
                statusText.setTextColor(getResources().getColor(R.color.color_999999));
                buyButton.setEnabled(false);
                break;
            case 1:
                // Whether or not a shop price is set, case 1 ends with the buy text in grey and a
                // disabled button.
                if (!TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getShopPrice())) {
                    statusText.setText(getString(R.string.goods_detail_action_buy));
                    statusText.setTextColor(getResources().getColor(R.color.color_999999));
                    buyButton.setEnabled(false);
                } else {
                    statusText.setText(getString(R.string.goods_detail_action_buy));
                    statusText.setTextColor(getResources().getColor(R.color.color_999999));
                    buyButton.setEnabled(false);
                }
                break;
            case 2:
                // The start time is scaled by 1000, treating it as seconds, before being formatted
                // as yyyy-MM-dd HH:mm. A null activity or a start time of 0 falls back to the
                // generic hour text.
                if (goodsDetail.getActivity() != null && goodsDetail.getActivity().getStartTime() > 0) {
                    statusText.setText(getString(R.string.goods_detail_action_over_1, ServiceFactory.formatDate(goodsDetail.getActivity().getStartTime() * 1000, "yyyy-MM-dd HH:mm")));
                } else {
                    statusText.setText(getString(R.string.goods_detail_action_hour));
                }
                statusText.setTextColor(getResources().getColor(R.color.color_FFFFFF));

                break;
            case 3:
                statusText.setText(getString(R.string.goods_detail_action_notice));
                statusText.setTextColor(getResources().getColor(R.color.color_999999));
                buyButton.setEnabled(false);
                break;
        }
    }

    public final void initView(View rootView) {
        buyButton = rootView.findViewById(R.id.btn_buy);
        statusText = rootView.findViewById(R.id.status_text);
        shareLabel = rootView.findViewById(R.id.share_text);
        sharePriceText = rootView.findViewById(R.id.share_price);
        detailButton = rootView.findViewById(R.id.btn_detail);

        // A non-empty sellerTag or the sharing flag makes the picker require the activity and
        // gives the buy button a layout weight of 225; the cast assumes the button's parent is a
        // LinearLayout.
        if (!TextUtils.isEmpty(userInfo.sellerTag) || userInfo.sharing) {
            skuPickDialog.setMustActivity(true);

            LinearLayout.LayoutParams buyButtonLp = (LinearLayout.LayoutParams) buyButton.getLayoutParams();
            buyButtonLp.weight = 225;

            buyButton.setLayoutParams(buyButtonLp);
        }
        // Suit types 2 and 3 get the same weight of 225, so both conditions together simply set it
        // twice.
        if (goodsDetail.getSuitType() == 2 || goodsDetail.getSuitType() == 3) {
            LinearLayout.LayoutParams buyButtonLp = (LinearLayout.LayoutParams) buyButton.getLayoutParams();
            buyButtonLp.weight = 225;
            buyButton.setLayoutParams(buyButtonLp);
        }


        boolean haveShopPrice = !TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getShopPrice());
        // Level 3 or below hides the detail button. applyAvailableStyle uses the same threshold to
        // pick the green rather than the orange background.
        if (UserManager.getInstance().getUserInfo(activity).getLevel() <= 3) {
            detailButton.setVisibility(View.GONE);
        } else {
            detailButton.setVisibility(View.VISIBLE);
        }


        // 判断是否没有分销价，只有零售价就没有分销价文案
        if (!TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getSharePrice())) {
            // A non-numeric share price throws NumberFormatException, which is caught in
            // initContentView. For example, "12.5" shows the share-price label and "12.5", while
            // "0" or a negative value only clears the label.
            if (Double.parseDouble(goodsDetail.getCurrGoodsSku().getSharePrice()) > 0) {
                shareLabel.setText(getString(R.string.goods_detail_share_price));
                sharePriceText.setVisibility(View.VISIBLE);
                sharePriceText.setText(goodsDetail.getCurrGoodsSku().getSharePrice() + "");
            } else {
                shareLabel.setText("");
            }
        } else {
            shareLabel.setText("");
        }

        // 卖完了
        if (goodsDetail.getIsSellOut() == 1 && !(userInfo.isSeckill() && userInfo.isGroupBuying() && userInfo.isBargain() && userInfo.isSubHall())) {
            setButtonState(0);
            applySoldOutStyle();
        }

        // These checks run after the sell-out check, so they overwrite its text. goodsStatus holds
        // one value, so at most one of them applies: 1 maps to state 0, 2 to state 2 and 4 to
        // state 3.
        if (goodsStatus == 1) {
            setButtonState(0);
            applySoldOutStyle();
        }
        // 未开始
        if (goodsStatus == 2) {
            setButtonState(2);
        }
        if (goodsStatus == 4) {
            setButtonState(3);
        }
    }

    /**
     * 应用可以购买样式
     */
    public final void applyAvailableStyle() {
        if (UserManager.getInstance().getUserInfo(activity).getLevel() <= 3) {
            buyButton.setBackgroundResource(R.drawable.btn_green_selector);
        } else {
            buyButton.setBackgroundResource(R.drawable.btn_orange_selector_1);
        }

        // White text and an enabled button are restored together, reversing what states 0, 1 and 3
        // set.
        statusText.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        buyButton.setEnabled(true);

        boolean haveShopPrice = !TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getShopPrice());
        // The text is replaced only when there is no shop price; otherwise statusText keeps
        // whatever an earlier state wrote, such as the notice text.
        if (!haveShopPrice) {
            statusText.setText(getString(R.string.goods_detail_action_buy));
        }
    }

    /**
     * 应用已经卖完样式
     */
    public final void applySoldOutStyle() {
        // Greys both share texts and disables the detail button; applyAvailableStyle does not undo
        // these changes.
        shareLabel.setTextColor(getResources().getColor(R.color.color_666666));
        sharePriceText.setTextColor(getResources().getColor(R.color.color_666666));
        detailButton.setEnabled(false);
    }
}

/*
 * Drives a single-button bottom bar whose label and click outcome depend on the current user's
 * parent flag, level and isBuyQuanyi flag, read from UserManager. In mode 1, initContentView picks
 * a label from those values; in other modes it uses the confirm label. It then runs updateState
 * and attaches a click handler that reads the user info again when clicked. Some user cases select
 * gift 0 on the listener, while the rest select -1 and then call updateGoodsStatus on the fragment
 * of the dialogAction callback.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.bottom;

import android.text.TextUtils;
import android.view.View;

import com.aldetec.hanwei.common.user.bean.UserInfo;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.SkuPickActionHandler;

import user.data.UserManager;
import app.goodsdetail.bottom.callback.BottomFragmentCallback;

/**
 * 体验代言
 */
public class SkuPickerProbationAgentBottomFragment extends SkuPickerBaseBottomeFragment {

    public SkuPickerProbationAgentBottomFragment(int kind) {
        super(kind);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sku_picker_agent_vip_bottom;
    }

    @Override
    public void initContentView(View view) {
        button = view.findViewById(R.id.tv_buy);
        if (null != button) {
            if (mode == 1) {
                // userInfo is used without a null check, so UserManager must return a user here.
                UserInfo userInfo= UserManager.getInstance().getUserInfo(getActivity());
                // For example, isParent 1 with level 4 and isBuyQuanyi 0 shows the share-price
                // text when the SKU has one. Level 3, or isBuyQuanyi 1, shows the sub_hall title.
                // isParent 0 always goes to the share text.
                if(userInfo.getIsParent()==1){
                    if(userInfo.getLevel()>=4){
                        if(userInfo.getIsBuyQuanyi()==1){
                            button.setText(R.string.goods_detail_share_qr_title_sub_hall);
                        }else{
                            if(!TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getSharePrice())){
                                button.setText(getString(R.string.goods_detail_bottom_vip_share,goodsDetail.getCurrGoodsSku().getSharePrice()));
                            }else{
                                button.setText(getString(R.string.goods_detail_share));
                            }
                        }
                    }else{
                        button.setText(R.string.goods_detail_share_qr_title_sub_hall);
                    }
                }else{
                    if(!TextUtils.isEmpty(goodsDetail.getCurrGoodsSku().getSharePrice())){
                        button.setText(getString(R.string.goods_detail_bottom_vip_share,goodsDetail.getCurrGoodsSku().getSharePrice()));
                    }else{
                        button.setText(getString(R.string.goods_detail_share));
                    }
                }
            } else {
                button.setText(getString(R.string.app_dialog_sure));
            }
        }
        updateState();
        // The click repeats the label's user checks. Cases labelled with the sub_hall title send
        // gift 0, and the share cases send -1 and then ask the callback's fragment to update goods
        // status. The label matches this only in mode 1.
        button.setOnClickListener(v -> {
            UserInfo userInfo= UserManager.getInstance().getUserInfo(getActivity());
            if(userInfo.getIsParent()==1){
                if(userInfo.getLevel()>=4){
                        if(userInfo.getIsBuyQuanyi()==1){
                            if (null != listener) {
                                ((SkuPickActionHandler) listener).onGiftSelected(0);
                            }
                        }else{
                            if (null != listener) {
                                ((SkuPickActionHandler) listener).onGiftSelected(-1);
                            }
                            // Runs after onGiftSelected(-1), only when dialogAction is non-null,
                            // and casts dialogAction to BottomFragmentCallback.
                            if (null != dialogAction) {
                                ((BottomFragmentCallback) dialogAction).fragment.updateGoodsStatus();
                            }
                        }
                }else{
                    if (null != listener) {
                        ((SkuPickActionHandler) listener).onGiftSelected(0);
                    }
                }
            }else{
                if (null != listener) {
                    ((SkuPickActionHandler) listener).onGiftSelected(-1);
                }
                if (null != dialogAction) {
                    ((BottomFragmentCallback) dialogAction).fragment.updateGoodsStatus();
                }
            }
        });
    }

    @Override
    public void refresh() {
        updateState();
    }

    @Override
    public void disable() {
        if (null != button) {
            button.setTextColor(getResources().getColor(R.color.button_text_disabled));
            button.setEnabled(false);
        }
    }

    @Override
    public void updateState() {
        // Only status -1 changes the text. Status 10 disables the button but keeps the label
        // chosen in initContentView, and every other status enables it.
        if (status == -1) {
            if (null != button) {
                button.setTextColor(getResources().getColor(R.color.button_text_disabled));
                button.setText(getString(R.string.goods_detail_goods_status_sale_out));
                button.setEnabled(false);
            }
        }
        else if (status == 10) {
            if (null != button) {
                button.setEnabled(false);
                button.setTextColor(getResources().getColor(R.color.button_text_disabled));
            }
        } else {
            if (null != button) {
                button.setTextColor(getResources().getColor(R.color.button_text_enabled));
                button.setEnabled(true);
            }
        }
    }
}

/*
 * Shows a bottom sheet of spend-threshold gift offers for a promotion. The caller passes the gifts
 * through setGiftList and the activity period and agent type through setActivityInfo before the
 * view is created, and exInitFragmentDialog then shows the formatted period and binds the list to
 * GiftAdapter. For each offer, GiftAdapter inflates one view per gift SKU with its image and
 * struck-through price, sums the quantities for the offer's summary line, and links each gift to
 * its product page unless the agent type is "probation_agent".
 */
package com.telrozo.hanwei.business.goods.goodsdetail.addition.ui;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;

import common.rx.RxHelper;
import app.util.ServiceFactory;
import app.imageloader.config.ImageRequest;
import app.goods.listener.GoodsDetailNavigationClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：赠品列表弹窗
 */
public class FullGiftListDialogFragment extends BaseDialogFragment {

    public RecyclerView recyclerView;
    public TextView dateView;
    public GiftAdapter giftAdapter;
    /**
     * Starts empty so the adapter gets a non-null list when setGiftList was not called.
     */
    public List<GoodsDetailBean.PromotionsBean.GiftListBean> giftList = new ArrayList<>();
    /**
     * Start and end times are in seconds and are multiplied by 1000 before formatting.
     */
    public long endTime;
    public long startTime;
    public String agentType;

    @Override
    public int dialogFragmentHeight() {
        return ServiceFactory.getScreenHeight(getActivity()) * 2 / 3;
    }

    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.dialog_full_gift_list;
    }

    @Override
    public int exInitFragmentDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void exInitFragmentDialog(View dialogView) {
        recyclerView = dialogView.findViewById(R.id.rv_coupon_list);
        dateView = dialogView.findViewById(R.id.tv_full_gift_dialog_date);
        LinearLayout emptyView = dialogView.findViewById(R.id.layout_empty_view);
        dialogView.findViewById(R.id.iv_title_close).setOnClickListener(view -> dismiss());
        dialogView.findViewById(R.id.tv_title_happiness_programme_sure).setOnClickListener(view -> dismiss());

        showCommonLoading();
        hideCommonLoading();
        String tempStartTime = ServiceFactory.formatDate(startTime * 1000L, "yyyy.MM.dd   HH:mm");
        String tempEndTime = ServiceFactory.formatDate(endTime * 1000L, "yyyy.MM.dd   HH:mm");
        // The period is shown as the start time, a dash, then the end time, both in the
        // year.month.day hour:minute pattern with extra spaces.
        dateView.setText(tempStartTime + " - " + tempEndTime);
        giftAdapter = new GiftAdapter(R.layout.dialog_full_gift_list_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter takes the list as it stands now, so setGiftList must be called before the
        // view is created.
        giftAdapter.setNewData(giftList);
        recyclerView.setAdapter(giftAdapter);
    }

    public void setGiftList(List<GoodsDetailBean.PromotionsBean.GiftListBean> giftList) {
        this.giftList = giftList;
    }

    /**
     * agentType is compared with equals on each bind, so it must not be null when the list is
     * shown.
     */
    public void setActivityInfo(long startTime, long endTime,String agentType) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.agentType = agentType;
    }

    /**
     * 赠品列表
     */
    public class GiftAdapter extends BaseQuickAdapter<GoodsDetailBean.PromotionsBean.GiftListBean, BaseViewHolder> {

        public GiftAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(BaseViewHolder helper, GoodsDetailBean.PromotionsBean.GiftListBean item) {
            TextView goodsGiveNumberView = helper.getView(R.id.tv_full_gift_pop_deduct);
            LinearLayout llAddGiftContainer = helper.getView(R.id.ll_full_gift_order_add_gift_container);
            List<GoodsDetailBean.PromotionsBean.GiftListBean.GiftSkuListBean> listSize = item.getGiftSkuList();
            llAddGiftContainer.setVisibility(View.VISIBLE);
            // The container is emptied first because holders are recycled, and a reused row would
            // otherwise keep the previous offer's gift views.
            llAddGiftContainer.removeAllViews();
            int giftNum = 0;
            for (int index = 0; index < listSize.size(); index++) {
                // giftNum adds up the quantities of all SKUs in the offer: quantities 2 and 3 give
                // 5.
                giftNum = giftNum + listSize.get(index).getQty();
                @SuppressLint("InflateParams") View view1 = View.inflate(mContext, R.layout.item_full_gift_order_add_gift_view, null);
                AppCompatImageView addGiftIv = view1.findViewById(R.id.iv_full_gift_order_add_gift);
                //赠品划线价
                TextView addGiftPrice = view1.findViewById(R.id.tv_full_gift_order_add_gift_price);
                // The list-price string resource is appended to the SKU price, and the text is
                // drawn struck through.
                addGiftPrice.setText(listSize.get(index).getSkuPrice() + mContext.getResources().getString(R.string.list_price));
                // setFlags replaces the paint's flags with just strike-through and anti-aliasing.
                addGiftPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                ImageRequest.ImageRequestBuilder imageBuilder = new ImageRequest.ImageRequestBuilder();
                imageBuilder.target = addGiftIv;
                imageBuilder.url = listSize.get(index).getPicUrl();
                imageBuilder.placeholder = R.drawable.sbdf;
                // The gift image loads into the inflated view's image, with a placeholder drawable
                // until the request finishes.
                imageBuilder.build().submit();
                llAddGiftContainer.addView(view1);
                final long skuId = listSize.get(index).getSkuId();
                final long spuId = listSize.get(index).getSpuId();
                // A disabled view does not fire its click listener, so trial agents cannot open
                // the gift's product page while the listener stays attached.
                if (agentType.equals("probation_agent")) { // 试用代理 不允许商品跳转
                    view1.setEnabled(false);
                } else {
                    view1.setEnabled(true);
                }
                // The summary is rebuilt on each pass, so after the last SKU it shows the offer's
                // threshold and the full total; a threshold of 100 with quantities 2 and 3 ends
                // with 5 gifts. An empty SKU list leaves the summary unset.
                goodsGiveNumberView.setText(RxHelper.newBuilder("满").append(item.getDoorsill()).append("元，")
                        .append("送").append(giftNum).append("件赠品").toString());
                // Each gift view gets its own listener carrying that SKU's skuId and spuId.
                view1.setOnClickListener(new GoodsDetailNavigationClickListener(this, skuId,spuId));
            }
        }
    }
}

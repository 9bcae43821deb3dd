/*
 * Binds each list item to a row showing image, name, group size, prices, a state label and a
 * countdown, and opens the goods detail screen on tap. setNewData derives timeOffset from the
 * first item's server time. convert adds that offset to the device clock, so each row is judged
 * not started, in progress or ended against server time. The position passed in by the fragment
 * picks the page behaviour: page 0 shows the sold-out state and an end countdown for running
 * groups, while other pages hide both.
 */
package com.telrozo.hanwei.business.weldelix.spellgrouplist.ui;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldetec.hanwei.common.widgets.countdown.CountdownView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.business.weldelix.spellgrouplist.model.WeldeLixListBean;

import common.util.CountdownHelper;
import app.imageloader.config.ImageRequest;
import app.util.ServiceFactory;

import java.util.List;

public class WeldeLixListAdapter extends BaseQuickAdapter<WeldeLixListBean.ListBean, BaseViewHolder> {
    /**
     * Server time minus device time. It stays 0 until a list arrives whose first item has a
     * positive currentTime.
     */
    public long timeOffset = 0;
    /**
     * Page index of the owning fragment; 0 turns on the state label and the end countdown.
     */
    public int position;

    /**
     * Set on rows whose countdown is hidden. A listener left on a recycled view by an earlier bind
     * therefore cannot rewrite this row's labels when that old countdown ends.
     */
    private static final CountdownView.OnCountdownEndListener NO_END_ACTION = new CountdownView.OnCountdownEndListener() {
        @Override
        public void onCountdownEnd(CountdownView countdownView) {
        }
    };

    public WeldeLixListAdapter(int layoutResId, int position) {
        super(layoutResId);
        this.position = position;
    }

    @Override
    public void convert(BaseViewHolder helper, WeldeLixListBean.ListBean item) {
        ImageRequest.ImageRequestBuilder cImageRequest = new ImageRequest.ImageRequestBuilder();
        cImageRequest.target = helper.getView(R.id.index_cover);
        cImageRequest.url = item.getImgUrl();
        cImageRequest.placeholder = R.drawable.placeholder_default;
        cImageRequest.build().submit();
        // 设置商品名称与成团人数
        helper.setText(R.id.item_index_title, item.getGoodsName())
                .setText(R.id.tv_collage_number, item.getGroupSizeMin() +mContext.getResources().getString(R.string.spell_group_list_uppercase_number_people));
        // Example: device time 995 with offset 10 gives currentTime 1005.
        long currentTime = ServiceFactory.getCurrentTime() + timeOffset;
        TextView tvState = helper.getView(R.id.tv_state);
        CountdownView mCvCountdownViewTest2 = helper.getView(R.id.cv_countdownViewTest2);
        TextView countTeilL = helper.getView(R.id.tv_countItemTitle);
        if (position == 0) {//第一页显示售罄状态，否则隐藏
            tvState.setVisibility(View.VISIBLE);
            if (item.getIsSoldOut() == 1) {//已售罄
                ServiceFactory.setText(mContext, tvState, R.string.spell_group_list_already_has_groups);
                tvState.setBackground(mContext.getResources().getDrawable(R.drawable.app_shape_spell_group_btn_normal));
            }else {// 未售罄
                ServiceFactory.setText(mContext, tvState, R.string.spell_group_list_a_group_is_in_need);
                tvState.setBackground(mContext.getResources().getDrawable(R.drawable.app_shape_spell_group_btn_is_need));
            }
        } else {
            tvState.setVisibility(View.GONE);
        }
        // 根据当前时间进行判断
        if (currentTime < item.getStartTime()) {//倒计时
            mCvCountdownViewTest2.setVisibility(View.VISIBLE);
            countTeilL.setTextColor(mContext.getResources().getColor(R.color.app_orange_color));
            countTeilL.setText(mContext.getResources().getString(R.string.spell_group_list_start_countdown));
            // The remaining time is multiplied by 1000: a start of 1100 and a now of 1005 give 95
            // * 1000 = 95000 for the countdown.
            CountdownHelper.start((item.getStartTime() - currentTime) * 1000, mCvCountdownViewTest2);
            // When the start countdown ends, the row switches to the grey started text. No rebind
            // happens, so a page 0 row gets its end countdown only on its next bind.
            mCvCountdownViewTest2.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onCountdownEnd(CountdownView countdownView) {
                    mCvCountdownViewTest2.setVisibility(View.GONE);
                    countTeilL.setTextColor(mContext.getResources().getColor(R.color.app_text_gray));
                    countTeilL.setText(mContext.getResources().getText(R.string.spell_group_list_has_start_group_list));
                }
            });
        } else if (item.getStartTime() <= currentTime && item.getEndTime() >= currentTime) {//拼团中
            if (position == 0) {// 第一页显示结束倒计时
                mCvCountdownViewTest2.setVisibility(View.VISIBLE);
                tvState.setVisibility(View.VISIBLE);
                countTeilL.setTextColor(mContext.getResources().getColor(R.color.app_orange_color));
                countTeilL.setText(mContext.getResources().getString(R.string.spell_group_list_proceeding));
                // Counts down to the end time the same way: an end of 1200 and a now of 1005 give
                // 195000.
                CountdownHelper.start((item.getEndTime() - currentTime) * 1000, mCvCountdownViewTest2);
                mCvCountdownViewTest2.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onCountdownEnd(CountdownView countdownView) {
                        mCvCountdownViewTest2.setVisibility(View.GONE);
                        countTeilL.setTextColor(mContext.getResources().getColor(R.color.app_text_gray));
                        countTeilL.setText(mContext.getResources().getText(R.string.spell_group_list_has_end));
                    }
                });
            } else {//已开団,隐藏倒计时
                mCvCountdownViewTest2.setVisibility(View.GONE);
                mCvCountdownViewTest2.setOnCountdownEndListener(NO_END_ACTION);
                countTeilL.setTextColor(mContext.getResources().getColor(R.color.app_text_gray));
                countTeilL.setText(mContext.getResources().getText(R.string.spell_group_list_has_start_group_list));
            }
        } else if(item.getEndTime() < currentTime){//已结束
            mCvCountdownViewTest2.setVisibility(View.GONE);
            mCvCountdownViewTest2.setOnCountdownEndListener(NO_END_ACTION);
            countTeilL.setTextColor(mContext.getResources().getColor(R.color.app_text_gray));
            countTeilL.setText(mContext.getResources().getText(R.string.spell_group_list_has_end));
            // The three time branches cover every case, because this one is reached only when now
            // is past the end. INVISIBLE hides the label but keeps its space.
            tvState.setVisibility(View.INVISIBLE);
        }
        // 单拼价格与拼团价格
        helper.setText(R.id.tv_collage_price, item.getSellingPrice()+ mContext.getResources().getString(R.string.spell_group_list_yuan));
        helper.setText(R.id.tv_single_price, item.getMarkingPrice() + mContext.getResources().getString(R.string.spell_group_list_yuan));
        TextView tv = helper.getView(R.id.tv_single_price);
        // setFlags replaces every paint flag with strike-through plus anti-alias, and it runs on
        // each bind, so a recycled view always gets both.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // 点击事件
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this bind's item and is replaced on each bind, so a
                // recycled row opens the item it currently shows.
                GoodsDetailActivity.navigateToActivityDetail(item.getActivityType(), item.getSpuId(), item.getSkuId(), item.getActivityId());
            }
        });
    }

    @Override
    public void setNewData(List<WeldeLixListBean.ListBean> data) {
        // A null or empty list, or a first item with currentTime of 0 or less, keeps the previous
        // offset. Example: server 1000 and device 990 give an offset of 10. Within this class only
        // this method sets the offset.
        if (data != null && data.size() > 0) {
            if (data.get(0).getCurrentTime() > 0) {
                timeOffset = data.get(0).getCurrentTime() - ServiceFactory.getCurrentTime();
            }
        }
        super.setNewData(data);
    }
}

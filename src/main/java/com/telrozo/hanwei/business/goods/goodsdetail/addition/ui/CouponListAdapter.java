/*
 * Renders the coupon dialog's list as a sectioned RecyclerView with three row kinds: a pinned
 * section header, a coupon that can still be claimed, and a coupon the user already holds. The
 * base adapter maps each view type to a layout in setupHeaders, and convert then switches on the
 * holder's view type to fill that layout from the entity's ListBean. Empty bean strings fall back
 * to fixed labels, claim state and start time pick the colours, backgrounds and button text, and
 * times in seconds are formatted through formatDateTime. Taps on each coupon's action button go to
 * the owning dialog's child-click listener.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.addition.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.aldetec.hanwei.common.widgets.sticklist.BaseHeaderAdapter;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.addition.model.GoodsDetailCouponListBean;
import com.telrozo.hanwei.business.usercenter.customer.model.PinnedHeaderEntity;

import common.rx.RxHelper;
import app.util.ServiceFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Items are PinnedHeaderEntity wrappers whose item type chooses the row layout; header entities
 * carry a title and no data, coupon entities carry a ListBean.
 */
public class CouponListAdapter extends BaseHeaderAdapter<PinnedHeaderEntity<GoodsDetailCouponListBean.ListBean>> {

    /**
     * These view-type values must match the literal types 1, 255 and 254 that
     * CouponListDialogFragment uses when it builds the entity list; an unmatched type has no
     * layout registered.
     */
    private static final int TYPE_PINNED_HEADER = 1;
    private static final int COUPON_TYPE_CAN_RECEIVE = 255;
    private static final int COUPON_TYPE_HAS_RECEIVE = 254;

    /**
     * The list is passed straight to the base adapter and is not copied, so the dialog's later
     * changes to the beans show up on notifyItemChanged.
     */
    public CouponListAdapter(List<PinnedHeaderEntity<GoodsDetailCouponListBean.ListBean>> sectionList) {
        super(sectionList);
    }

    @Override
    public void setupHeaders() {
        // Each addItemType call binds one view type to its layout, and convert relies on these
        // same three types in its switch.
        addItemType(TYPE_PINNED_HEADER,R.layout.item_coupon_pinned_header);
        addItemType(COUPON_TYPE_CAN_RECEIVE,R.layout.item_coupon_list);
        addItemType(COUPON_TYPE_HAS_RECEIVE,R.layout.item_coupon_has_receive);
    }

    @Override
    public void convert(final BaseViewHolder helper, PinnedHeaderEntity<GoodsDetailCouponListBean.ListBean> item) {
        // A view type other than the three registered ones matches no case, so nothing is bound.
        switch (helper.getItemViewType()){
            case TYPE_PINNED_HEADER:
                helper.setText(R.id.tv_pinned_header_title,item.getPinnedHeaderName());
                break;
            case COUPON_TYPE_CAN_RECEIVE:
                GoodsDetailCouponListBean.ListBean canReceiveBean = item.getData();
                //满多少元
                final TextView quotaTextView = helper.getView(R.id.tv_quota);
                // A quota longer than three characters gets the smaller size, so "1000" (length 4)
                // uses spToPx(9f) and "200" (length 3) uses spToPx(10f).
                if (!TextUtils.isEmpty(canReceiveBean.getQuota())) {
                    quotaTextView.setText(canReceiveBean.getQuota());
                    if (canReceiveBean.getQuota().length() > 3) {
                        quotaTextView.setTextSize(ServiceFactory.spToPx(mContext,9f));
                    } else {
                        quotaTextView.setTextSize(ServiceFactory.spToPx(mContext,10f));
                    }
                } else {
                    // An empty or null quota shows "0" at the normal size, so a recycled row never
                    // keeps the previous coupon's amount or its reduced size.
                    quotaTextView.setText("0");
                    quotaTextView.setTextSize(ServiceFactory.spToPx(mContext,10f));
                }
                //元单位
                final TextView tvPriceUnit = helper.getView(R.id.tv_price_unit);
                if (!TextUtils.isEmpty(canReceiveBean.getQuotaUnit())) {
                    tvPriceUnit.setText(canReceiveBean.getQuotaUnit());
                } else {
                    tvPriceUnit.setText("");
                }
                // 使用条件
                final TextView tvUseCondition = helper.getView(R.id.tv_use_condition);
                if (!TextUtils.isEmpty(canReceiveBean.getUseCondition())) {
                    tvUseCondition.setText(canReceiveBean.getUseCondition());
                } else {
                    // With no use condition the row shows the fixed no-threshold label rather than
                    // a blank.
                    tvUseCondition.setText("无门槛");
                }
                //优惠券名称
                final TextView tvCouponName = helper.getView(R.id.tv_coupon_name);
                if (!TextUtils.isEmpty(canReceiveBean.getCouponName())) {
                    tvCouponName.setText(canReceiveBean.getCouponName());
                } else {
                    tvCouponName.setText("优惠券");
                }
                //有效期
                final TextView tvCouponTime = helper.getView(R.id.tv_coupon_time);
                //左侧背景
                final RelativeLayout rlLeftFont = helper.getView(R.id.rl_left_font);
                // 右侧背景
                final RelativeLayout rlRightFont = helper.getView(R.id.rl_right_font);
                // 立即使用/领取优惠券
                final TextView tvCouponStatus = helper.getView(R.id.tv_use_coupontime);
                // myCouponStatus picks one of three looks: 1 is set by the dialog after a
                // successful claim, -1 after a failed claim, and any other value falls to the last
                // branch. All three set both backgrounds and the quota, unit and condition
                // colours, because rows are recycled and a skipped property would keep the
                // previous coupon's look.
                if (canReceiveBean.isMyCouponStatus() == 1) {
                    rlLeftFont.setBackgroundResource(R.drawable.main_coupon_unavailable_left);
                    rlRightFont.setBackgroundResource(R.drawable.main_coupon_get_unable_right);
                    RxHelper.setTextColor(mContext, R.color.grayText, quotaTextView);
                    RxHelper.setTextColor(mContext, R.color.grayText, tvPriceUnit);
                    tvUseCondition.setTextColor(mContext.getResources().getColor(R.color.grayText));
                    tvCouponStatus.setVisibility(View.VISIBLE);
                    // A begin time later than the bean's own now value selects the not-yet-started
                    // text; otherwise the expired text is used.
                    if (canReceiveBean.getBeginTime() > canReceiveBean.getNow()) {
                        tvCouponStatus.setText(mContext.getString(R.string.coupon_time_not_time));
                        tvCouponStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_coupon_get_able));
                        tvCouponStatus.setTextColor(ContextCompat.getColor(mContext,
                                R.color.subject_color));
                    } else {
                        tvCouponStatus.setText(mContext.getString(R.string.coupon_time_out));
                        tvCouponStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_coupon_unable));
                        tvCouponStatus.setTextColor(ContextCompat
                                .getColor(mContext, R.color.white));
                    }
                    tvCouponStatus.setBackgroundResource(R.drawable.shape_coupon_get_able);
                    tvCouponStatus.setTextColor(mContext.getResources().getColor(R.color.subject_color));
                    // Begin and end times are in seconds and formatDateTime expects milliseconds;
                    // the L suffix makes the product a long, so 1 becomes 1000 ms.
                    String tempBeginTime = formatDateTime(canReceiveBean.getBeginTime() * 1000L);
                    String tempEndTime = formatDateTime(canReceiveBean.getEndTime() * 1000L);
                    tvCouponTime.setText(mContext.getString(R.string.coupon_date_btw, tempBeginTime, tempEndTime));
                } else if (canReceiveBean.isMyCouponStatus() == -1) {
                    rlLeftFont.setBackgroundResource(R.drawable.main_coupon_left);
                    rlRightFont.setBackgroundResource(R.drawable.main_coupon_right);
                    RxHelper.setTextColor(mContext, R.color.coupon_highlight, quotaTextView);
                    RxHelper.setTextColor(mContext, R.color.coupon_highlight, tvPriceUnit);
                    tvUseCondition.setTextColor(mContext.getResources().getColor(R.color.coupon_highlight));
                    tvCouponStatus.setVisibility(View.GONE);
                    tvCouponTime.setText(canReceiveBean.getValidityTime());
                } else {
                    rlLeftFont.setBackgroundResource(R.drawable.main_coupon_get_unable_left);
                    rlRightFont.setBackgroundResource(R.drawable.main_coupon_get_unable_right);
                    RxHelper.setTextColor(mContext, R.color.grayText, quotaTextView);
                    RxHelper.setTextColor(mContext, R.color.grayText, tvPriceUnit);
                    tvUseCondition.setTextColor(mContext.getResources().getColor(R.color.grayText));
                    tvCouponStatus.setVisibility(View.VISIBLE);
                    tvCouponStatus.setTextColor(ContextCompat
                            .getColor(mContext, R.color.white));
                    tvCouponStatus.setText(mContext.getString(R.string.coupon_use_now));
                    tvCouponStatus.setBackgroundResource(R.drawable.shape_coupon_unable);
                    tvCouponTime.setText(canReceiveBean.getValidityTime());
                }
                // The action button is registered as a clickable child so the adapter's item-child
                // click listener gets taps on it.
                helper.addOnClickListener(R.id.tv_use_coupontime);
                break;
            case COUPON_TYPE_HAS_RECEIVE:
                // Held coupons have no claim state; only the tag and the start time change how the
                // row looks.
                GoodsDetailCouponListBean.ListBean hasReceiveBean = item.getData();
                //满多少元
                final TextView quotaHasTextView = helper.getView(R.id.tv_quota);
                // The size is set before the text on every bind, so this layout never keeps the
                // smaller size used for long quotas in the claimable layout.
                quotaHasTextView.setTextSize(ServiceFactory.spToPx(mContext,10f));
                if (!TextUtils.isEmpty(hasReceiveBean.getQuota())) {
                    quotaHasTextView.setText(hasReceiveBean.getQuota());
                } else {
                    quotaHasTextView.setText("0");
                }
                //元单位
                final TextView tvHasPriceUnit = helper.getView(R.id.tv_price_unit);
                if (!TextUtils.isEmpty(hasReceiveBean.getQuotaUnit())) {
                    tvHasPriceUnit.setText(hasReceiveBean.getQuotaUnit());
                } else {
                    tvHasPriceUnit.setText("");
                }
                // 使用条件
                final TextView tvHasUseCondition = helper.getView(R.id.tv_use_condition);
                if (!TextUtils.isEmpty(hasReceiveBean.getUseCondition())) {
                    tvHasUseCondition.setText(hasReceiveBean.getUseCondition());
                } else {
                    tvHasUseCondition.setText("无门槛");
                }
                //优惠券名称
                final TextView tvHasCouponName = helper.getView(R.id.tv_coupon_name);
                if (!TextUtils.isEmpty(hasReceiveBean.getCouponName())) {
                    tvHasCouponName.setText(hasReceiveBean.getCouponName());
                } else {
                    tvHasCouponName.setText("优惠券");
                }
                // Both times are converted from seconds to milliseconds before formatting, as in
                // the claimable case.
                String beginTime = formatDateTime(hasReceiveBean.getBeginTime() * 1000L);
                String endTime = formatDateTime(hasReceiveBean.getEndTime() * 1000L);

                //有效期
                final TextView tvHasCouponTime = helper.getView(R.id.tv_coupon_time);
                tvHasCouponTime.setText(mContext.getString(R.string.coupon_date_btw,beginTime,endTime));
                //优惠券类型
                final ImageView ivTagType = helper.getView(R.id.iv_tag_yellow);
                // Tag 1 shows the count icon; every other tag value ends with the tag image
                // hidden, so a recycled row does not keep a visible tag.
                if (hasReceiveBean.getTag() == 1) {
                    ivTagType.setVisibility(View.VISIBLE);
                    ivTagType.setImageResource(R.drawable.icon_coupon_count);
                } else if (hasReceiveBean.getTag() == 2) {
                    ivTagType.setVisibility(View.GONE);
                    ivTagType.setImageResource(R.drawable.icon_coupon_expire);
                } else {
                    ivTagType.setVisibility(View.GONE);
                }

                // 立即使用/领取优惠券
                final TextView tvHasCouponStatus = helper.getView(R.id.tv_use_coupon);
                // The same rule as the claimable layout: a begin time after the bean's now shows
                // the not-yet-started style, otherwise the expired style.
                if (hasReceiveBean.getBeginTime() > hasReceiveBean.getNow()) {
                    tvHasCouponStatus.setText(mContext.getString(R.string.coupon_time_not_time));
                    tvHasCouponStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_coupon_get_able));
                    tvHasCouponStatus.setTextColor(ContextCompat.getColor(mContext,
                            R.color.subject_color));
                } else {
                    tvHasCouponStatus.setText(mContext.getString(R.string.coupon_time_out));
                    tvHasCouponStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_coupon_unable));
                    tvHasCouponStatus.setTextColor(ContextCompat
                            .getColor(mContext, R.color.white));
                }

                // This layout's button has a different id, so the child-click listener tells the
                // two row types apart by view id.
                helper.addOnClickListener(R.id.tv_use_coupon);
                break;
        }
    }

    /**
     * Formats epoch milliseconds as year.month.day hour:minute, using the device's default locale
     * and time zone; a new SimpleDateFormat is built on each call.
     */
    public final String formatDateTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return format.format(new Date(time));
    }
}

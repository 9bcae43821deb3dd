/*
 * Shows a list of coupons in a RecyclerView, followed by one footer row that reports the loading
 * state. Positions 0 to size-1 map to coupon rows built with ViewHolder, and position size maps to
 * a FootViewHolder. getItemCount, getItemViewType and onCreateViewHolder must therefore agree on
 * view types 0 and 1. A single couponStatus given at construction colours every coupon row and
 * decides whether tvUse shows. The list is held by reference, so callers that change it must
 * notify the adapter.
 */
package com.telrozo.hanwei.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.CouponBean;
import com.telrozo.hanwei.ui.FootViewHolder;
import com.telrozo.hanwei.util.Utils;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class CouponListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CouponBean> list;
    /**
     * Matched against "VALID" and "OVERDUE". Any other value leaves the background and tvUse as
     * inflated or as last recycled. A null value makes the switch in onBindViewHolder throw
     * NullPointerException.
     */
    private String couponStatus;


    public CouponListAdapter(Context context, List<CouponBean> list, String couponStatus) {
        this.context = context;
        this.list = list;
        this.couponStatus = couponStatus;
    }

    /**
     * The footer sits one past the last coupon. With 5 coupons, positions 0 to 4 return 0 and
     * position 5 returns 1.
     */
    public int getItemViewType(int position) {
        if (position == list.size()) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 0 or 1, but getItemViewType returns only those
        // two.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_coupon_list, null);
                viewHolder = new ViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_foot_load_more, parent, false);
                viewHolder = new FootViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            final CouponBean couponBean = list.get(position);
            switch (couponStatus) {
                case "VALID":
                    viewHolder.rlCoupon.setBackgroundResource(R.drawable.shape_bg_coupon_green);
                    viewHolder.tvUse.setVisibility(View.GONE);
                    break;
                case "OVERDUE":
                    viewHolder.rlCoupon.setBackgroundResource(R.drawable.shape_bg_coupon_gray);
                    viewHolder.tvUse.setVisibility(View.VISIBLE);
                    break;
            }
            // Discount and threshold are turned into strings and passed through
            // Utils.subZeroAndDot before display; the threshold is wrapped in the surrounding
            // description text.
            viewHolder.tvCouponFee.setText(Utils.subZeroAndDot(String.valueOf(couponBean.getDiscount())));
            viewHolder.tvCouponDescription.setText("满" + Utils.subZeroAndDot(String.valueOf(couponBean.getApplyAbove())) + "可用");
            // A new SimpleDateFormat is built on each bind and formats getValidTo as
            // year-month-day in the device locale.
            String date = "有效期：" + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(couponBean.getValidTo());
            viewHolder.tvDate.setText(date);
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // A non-empty list whose size is a multiple of 20 shows the loading text, and any
            // other size shows the all-loaded text. For example, 40 coupons shows loading, while
            // 35 or 0 shows all loaded.
            if (list.size() > 0 && list.size() % 20 == 0) {
                footViewHolder.tvLoadMore.setText("正在加载中...");
            } else {
                footViewHolder.tvLoadMore.setText("已加载全部");
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows at all, not even the footer. An empty list shows the footer
        // alone.
        return list == null ? 0 : list.size() + 1;
    }

    /**
     * 可以直接写static 避免内存泄漏
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_coupon)
        View rlCoupon;
        @BindView(R.id.tv_coupon_fee)
        TextView tvCouponFee;
        @BindView(R.id.tv_coupon_description)
        TextView tvCouponDescription;
        @BindView(R.id.tv_use)
        TextView tvUse;
        @BindView(R.id.tv_date)
        TextView tvDate;

        /**
         * Binds the annotated fields through ButterKnife, which uses the matching ViewBinding
         * class, then lets AutoUtils scale the row's dimensions.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }
}

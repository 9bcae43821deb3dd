/*
 * Shows coupons in a RecyclerView, followed by one extra footer row after the last coupon. Each
 * position below the list size gets a coupon row with the discount, the spending threshold, the
 * expiry date and a claim button. The position equal to the list size gets the footer, whose text
 * depends on how many coupons are loaded. A tap on a claim button goes, with the row position, to
 * the listener set through setOnGetCouponClick.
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
import com.telrozo.hanwei.inter.OnViewItemClickListener;
import com.telrozo.hanwei.ui.FootViewHolder;
import com.telrozo.hanwei.util.Utils;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class AcquireCouponListAdapter extends RecyclerView.Adapter {

    private List<CouponBean> list;
    private Context context;

    public AcquireCouponListAdapter(Context context, List<CouponBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the footer. With 20 coupons, positions 0 to 19 are type 0 and position 20
        // is type 1.
        return position == list.size() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // getItemViewType returns only 0 or 1, so these two cases cover every view type this
        // adapter produces.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_get_coupon_list, null);
                viewHolder = new ViewHolder(view);
                break;
            case 1:
                View foot = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_foot_load_more, parent, false);
                viewHolder = new FootViewHolder(foot);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            final CouponBean couponBean = list.get(position);
            // The discount is turned into a string and passed through Utils.subZeroAndDot before
            // it is shown.
            viewHolder.tvCouponFee.setText(Utils.subZeroAndDot(couponBean.getDiscount() + ""));
            viewHolder.tvCouponDescription.setText("满" + Utils.subZeroAndDot(couponBean.getApplyAbove() + "") + "可用");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // getValidTo is parsed with Long.valueOf and formatted as a millisecond timestamp into
            // year-month-day; a value that is not a number throws NumberFormatException.
            viewHolder.tvDate.setText("有效期：" + simpleDateFormat.format(Long.valueOf(couponBean.getValidTo())));
            viewHolder.tvGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener may be unset, and then a tap on the claim button does nothing.
                    if (getCouponClick != null) {
                        getCouponClick.onItemClick(v, position);
                    }
                }
            });
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // A nonzero size divisible by 20 shows the loading text. With 40 coupons the footer
            // says loading; with 37 or 0 it says everything is loaded.
            if (list.size() > 0 && list.size() % 20 == 0) {
                footViewHolder.tvLoadMore.setText("正在加载中...");
            } else {
                footViewHolder.tvLoadMore.setText("已加载全部");
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer row. An empty list still shows one row, the footer, while a
        // null list shows nothing.
        return list == null ? 0 : list.size() + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_coupon_fee)
        TextView tvCouponFee;
        @BindView(R.id.tv_coupon_description)
        TextView tvCouponDescription;
        @BindView(R.id.tv_get)
        TextView tvGet;
        @BindView(R.id.tv_date)
        TextView tvDate;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }


    /**
     * Stays null until setOnGetCouponClick is called.
     */
    private OnViewItemClickListener getCouponClick;

    public void setOnGetCouponClick(OnViewItemClickListener getCouponClick) {
        this.getCouponClick = getCouponClick;
    }
}

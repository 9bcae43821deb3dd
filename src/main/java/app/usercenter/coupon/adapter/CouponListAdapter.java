/*
 * Renders a user's coupons in one of two row styles, chosen by the adapter-wide viewType field.
 * Value 1 gives a detailed card with a badge, an expandable product strip and a use button; every
 * other value gives a compact card whose use intro can be toggled. getItemViewType returns that
 * one field for every position, and the view holder reads the same field to decide which views to
 * look up, so the field must be set before rows are created. Clicks go to small listener classes
 * that call back into navigateToGoodsList or use the shared fragmentManager to show dialogs.
 */
package app.usercenter.coupon.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentManager;

import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.coupon.model.CouponListBean;

import com.alibaba.android.arouter.launcher.ARouter;
import app.util.ServiceFactory;
import user.data.UserManager;

import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter {

    public Activity activity;
    /**
     * The info and usage listeners show their dialogs through this manager.
     */
    public FragmentManager fragmentManager;
    public CouponListCallback callback;
    public List<CouponListBean.CouponBean> coupons;
    /**
     * Row style for the whole list. 1 selects the detailed layout, 4 the compact layout with a
     * fixed title and an exclusive tag, and any other value the plain compact layout.
     */
    public int viewType;
    /**
     * Replaced on every bind of an expanded detailed row that has products, so it refers only to
     * the most recently bound product strip.
     */
    public LinearLayoutManager layoutManager;

    public CouponListAdapter(Activity activity, FragmentManager manager, List<CouponListBean.CouponBean> coupons) {
        this.activity = activity;
        this.fragmentManager = manager;
        this.coupons = coupons;
    }

    /**
     * Opens the goods-list route for a coupon, passing the coupon id and sequence as promotion
     * extras and mode as the list mode. Request code 10000 starts it for a result, which returns
     * to the activity.
     */
    public final void navigateToGoodsList(long id, String couponSeq, int mode) {
        ARouter.getInstance().build("/view/goodsList")
                .withInt("goodsListMode", mode)
                .withString("promotions_type", "coupon")
                .withLong("promotions_id", id)
                .withString("my_coupon_seq", couponSeq)
                .navigation(activity, 10000);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return coupons == null ? 0 : coupons.size();
    }


    public class CouponViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView quota, quotaUnit, condition, couponName, validity, useIntro;
        public RelativeLayout expandButton, toggleLeft, toggleRight;
        public RecyclerView productList;
        public IconFontTextView arrowIcon;
        public AppCompatTextView useButton, giveTag;
        public LinearLayout detailLayout, productContainer;
        public AppCompatImageView tag;
        public AppCompatTextView simpleQuota, simpleQuotaUnit, simpleCondition, simpleTitle, simpleValidity, simpleUseIntro, exclusiveTag;
        public RelativeLayout simpleToggle, simpleToggleLeft, simpleToggleRight;
        public IconFontTextView simpleArrow;

        public CouponViewHolder(View v) {
            super(v);
            // Reads the adapter's viewType field, not the onCreateViewHolder argument; the two
            // agree because getItemViewType returns that field. Only one group of view fields is
            // filled, and the other stays null.
            if (viewType == 1) {
                quota = v.findViewById(R.id.quota);
                quotaUnit = v.findViewById(R.id.quota_unit);
                condition = v.findViewById(R.id.condition);
                couponName = v.findViewById(R.id.coupon_name);
                useIntro = v.findViewById(R.id.use_intro);
                expandButton = v.findViewById(R.id.expand_button);
                toggleLeft = v.findViewById(R.id.toggle_left);
                toggleRight = v.findViewById(R.id.toggle_right);
                arrowIcon = v.findViewById(R.id.arrow);
                useButton = v.findViewById(R.id.use);
                validity = v.findViewById(R.id.validity_content);
                productList = v.findViewById(R.id.product_list);
                detailLayout = v.findViewById(R.id.detail_layout);
                tag = v.findViewById(R.id.tag);
                productContainer = v.findViewById(R.id.product_container);
                giveTag = v.findViewById(R.id.give_tag);
            } else {
                simpleQuota = v.findViewById(R.id.simple_quota);
                simpleQuotaUnit = v.findViewById(R.id.simple_quota_unit);
                simpleCondition = v.findViewById(R.id.simple_condition);
                simpleTitle = v.findViewById(R.id.simple_title);
                simpleValidity = v.findViewById(R.id.simple_validity_content);
                simpleUseIntro = v.findViewById(R.id.simple_use_intro);
                simpleToggle = v.findViewById(R.id.simple_toggle);
                simpleToggleLeft = v.findViewById(R.id.simple_toggle_left);
                simpleToggleRight = v.findViewById(R.id.simple_toggle_right);
                simpleArrow = v.findViewById(R.id.simple_arrow);
                giveTag = v.findViewById(R.id.give_tag);
                exclusiveTag = v.findViewById(R.id.exclusive_tag);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so RecyclerView keeps one holder pool for the
        // whole list.
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CouponViewHolder myViewHolder = (CouponViewHolder) holder;

        CouponListBean.CouponBean couponBean = coupons.get(position);
        // A null entry leaves the recycled holder showing whatever it last displayed.
        if (couponBean == null) {
            return;
        }

        if (viewType == 1) {
            myViewHolder.quota.setText(couponBean.getQuota());
            myViewHolder.quotaUnit.setText(couponBean.getQuotaUnit());
            myViewHolder.condition.setText(couponBean.getCondition());
            myViewHolder.couponName.setText(couponBean.getCouponName());
            // Tags 1 and 2 pick different badge images; any other value hides the badge, so a
            // recycled row drops a badge it showed before.
            switch (couponBean.getTag()) {
                case 1:
                    myViewHolder.tag.setImageResource(R.drawable.coupon_list_resend);
                    myViewHolder.tag.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    myViewHolder.tag.setImageResource(R.drawable.coupon_list_exchange);
                    myViewHolder.tag.setVisibility(View.VISIBLE);
                    break;
                default:
                    myViewHolder.tag.setVisibility(View.GONE);
                    break;
            }
            // Users above level 3 holding a giftable coupon (isGive 1) see the give tag and a
            // short month-day range. For example, level 4 with isGive 1 shows the tag, while level
            // 3 falls through to the full-year format. Times are server seconds scaled by 1000.
            if (UserManager.getInstance().getUserInfo(activity).getLevel() > 3 && couponBean.getIsGive() == 1) {
                myViewHolder.giveTag.setVisibility(View.VISIBLE);
                myViewHolder.validity.setText(ServiceFactory.formatDate(couponBean.getBeginTime() * 1000L, "MM.dd HH:mm") + "至" + ServiceFactory.formatDate(couponBean.getEndTime() * 1000L, "MM.dd HH:mm"));
            } else {
                myViewHolder.giveTag.setVisibility(View.GONE);
                myViewHolder.validity.setText(ServiceFactory.formatDate(couponBean.getBeginTime() * 1000L, "yyyy.MM.dd HH:mm") + "至" + ServiceFactory.formatDate(couponBean.getEndTime() * 1000L, "yyyy.MM.dd HH:mm"));
            }
            myViewHolder.useIntro.setText(couponBean.getUseIntro());
            // Expansion state is stored on the bean, so it survives recycling;
            // CouponItemExpandListener receives the bean and position to change it.
            if (couponBean.isExpand()) {
                myViewHolder.detailLayout.setVisibility(View.VISIBLE);
                myViewHolder.arrowIcon.setText(activity.getResources().getString(R.string.icon_font_5));
                myViewHolder.toggleLeft.setBackgroundResource(R.drawable.sh_h_left_round_14ffca00);
                myViewHolder.toggleRight.setBackgroundResource(R.drawable.sh_h_right_round_14ffca00);
                // A missing or empty product list hides only the product container; the rest of
                // the expanded details stay visible.
                if (couponBean.getList() != null && couponBean.getList().size() > 0) {
                    myViewHolder.productContainer.setVisibility(View.VISIBLE);
                    // A fresh product adapter and horizontal layout manager are built on each bind
                    // of an expanded row. A CouponActionListener bound to this coupon receives the
                    // strip's taps.
                    CouponProductAdapter productAdapter = new CouponProductAdapter(activity, couponBean.getList());
                    layoutManager = new LinearLayoutManager(activity);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    myViewHolder.productList.setLayoutManager(layoutManager);
                    myViewHolder.productList.setAdapter(productAdapter);
                    productAdapter.setCallback(new CouponActionListener(this, couponBean));
                } else {
                    myViewHolder.productContainer.setVisibility(View.GONE);
                }
            } else {
                myViewHolder.detailLayout.setVisibility(View.GONE);
                myViewHolder.arrowIcon.setText(activity.getResources().getString(R.string.icon_font_6));
                myViewHolder.toggleLeft.setBackgroundResource(R.drawable.sh_h_left_round_ffffff);
                myViewHolder.toggleRight.setBackgroundResource(R.drawable.sh_h_right_round_ffffff);
            }
            myViewHolder.expandButton.setOnClickListener(new CouponItemExpandListener(this, myViewHolder, couponBean, position));
            // A begin time later than the bean's own server "now" marks the coupon as not yet
            // started, which changes the label and colours. Equal times count as usable, matching
            // the mode choice in CouponUseClickListener.
            if (couponBean.getBeginTime() > couponBean.getNow()) {
                myViewHolder.useButton.setText(activity.getResources().getString(R.string.coupon_to_start));
                myViewHolder.useButton.setTextColor(ContextCompat.getColor(activity, R.color.color_eb6944));
                myViewHolder.useButton.setBackgroundResource(R.drawable.sh_fffac5_13_round);
            } else {
                myViewHolder.useButton.setText(activity.getResources().getString(R.string.coupon_able_to_use));
                myViewHolder.useButton.setTextColor(ContextCompat.getColor(activity, R.color.color_fe1d34));
                myViewHolder.useButton.setBackgroundResource(R.drawable.sh_ffe3d1_13_round);
            }
            // Both listeners capture the bean bound now, so a recycled row always acts on its
            // current coupon.
            myViewHolder.useButton.setOnClickListener(new CouponUseClickListener(this, couponBean));
            myViewHolder.giveTag.setOnClickListener(new CouponInfoClickListener(this, couponBean));
        } else {
            myViewHolder.simpleQuota.setText(couponBean.getQuota());
            myViewHolder.simpleQuotaUnit.setText(couponBean.getQuotaUnit());
            myViewHolder.simpleCondition.setText(couponBean.getCondition());
            // Style 4 replaces the coupon name with a fixed title and shows an exclusive tag that
            // opens the usage dialog; other compact styles hide that tag.
            if (viewType == 4) {
                myViewHolder.simpleTitle.setText("精准老用户优惠券");
                myViewHolder.exclusiveTag.setVisibility(View.VISIBLE);
                myViewHolder.exclusiveTag.setOnClickListener(new CouponUsageClickListener(this, couponBean));
            } else {
                myViewHolder.exclusiveTag.setVisibility(View.GONE);
                myViewHolder.simpleTitle.setText(couponBean.getCouponName());
            }
            // Compact rows always use the short month-day format, whatever the user level.
            myViewHolder.simpleValidity.setText(ServiceFactory.formatDate(couponBean.getBeginTime() * 1000L, "MM.dd HH:mm") + "至" + ServiceFactory.formatDate(couponBean.getEndTime() * 1000L, "MM.dd HH:mm"));
            myViewHolder.simpleUseIntro.setText(couponBean.getUseIntro());
            // The toggle changes only the holder's views and nothing on the bean, so a recycled
            // compact row keeps the open or closed state it last had.
            myViewHolder.simpleToggle.setOnClickListener(new ExpandToggleListener(this, myViewHolder));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder vh;
        // Type 1 inflates the detailed layout; types 2, 4 and any other value all inflate the same
        // compact layout.
        if (viewType == 1) {
            v = LayoutInflater.from(activity).inflate(R.layout.coupon_list_item_detail, parent, false);
            vh = new CouponViewHolder(v);
        } else if (viewType == 2) {
            v = LayoutInflater.from(activity).inflate(R.layout.coupon_list_item_simple, parent, false);
            vh = new CouponViewHolder(v);
        } else if (viewType == 4) {
            v = LayoutInflater.from(activity).inflate(R.layout.coupon_list_item_simple, parent, false);
            vh = new CouponViewHolder(v);
        } else {
            v = LayoutInflater.from(activity).inflate(R.layout.coupon_list_item_simple, parent, false);
            vh = new CouponViewHolder(v);
        }
        return vh;
    }


    /**
     * Empty marker type; MyCouponListCallback implements it to hold a fragment reference.
     */
    public interface CouponListCallback {

    }
}

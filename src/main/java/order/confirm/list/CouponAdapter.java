/*
 * Renders matched coupons in three layouts chosen by each coupon's itemType. Through
 * getItemViewType and onCreateViewHolder, types 0 and 1 map to inflate_coupon_item_0 and _1, and
 * any other value maps to _2. onBindViewHolder fills only the views that belong to that type. Type
 * 0 is a plain selectable row. Type 1 shows amount, unit, condition, name, validity, tag, selected
 * state and a best marker. Type 2 shows the same texts plus an intro the user can expand and
 * collapse. Types other than 0, 1 and 2 get the third layout but no binding. Taps on types 0 and 1
 * go to CouponClickListener by position, and this adapter never changes a coupon's selection
 * itself.
 */
package order.confirm.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.order.confirmorder.model.MatchCouponNewBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * May be null, and each click handler checks it before calling.
     */
    public CouponClickListener listener;
    /**
     * Null until setCoupons is called, and getItemCount treats null as zero rows.
     */
    public List<MatchCouponNewBean> coupons;

    /**
     * notifyDataSetChanged rebinds every visible row, so changes to selected or isBest appear only
     * after the list is set again this way.
     */
    public void setCoupons(List<MatchCouponNewBean> list) {
        this.coupons = list;
        notifyDataSetChanged();
    }

    public CouponAdapter(Context context2, CouponClickListener clickListener) {
        this.context = context2;
        this.listener = clickListener;
    }

    /**
     * i is the view type returned by getItemViewType, not a position. For example, an itemType of
     * 5 falls through to the third layout.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 0) {
            return new CouponHolder(LayoutInflater.from(this.context).inflate(R.layout.inflate_coupon_item_0, viewGroup, false));
        }
        if (i == 1) {
            return new CouponHolder(LayoutInflater.from(this.context).inflate(R.layout.inflate_coupon_item_1, viewGroup, false));
        }
        return new CouponHolder(LayoutInflater.from(this.context).inflate(R.layout.inflate_coupon_item_2, viewGroup, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CouponHolder holder = (CouponHolder) viewHolder;
        // This branches on the same itemType that chose the layout, so each branch touches only
        // views its layout supplied. Views that other layouts own are null in this holder.
        int typeTag = this.coupons.get(i).getItemType();
        if(typeTag != 0){
            if(typeTag != 1){
                if(typeTag == 2){
                    holder.altQuotaView.setText(this.coupons.get(i).getQuota());
                    holder.altUnitView.setText(this.coupons.get(i).getQuotaUnit());
                    holder.altConditionView.setText(this.coupons.get(i).getCondition());
                    holder.altNameView.setText(this.coupons.get(i).getCouponName());

                    // Begin and end times are treated as seconds and converted to milliseconds for
                    // Date. The 1000L literal makes this long arithmetic, so a value of 90 becomes
                    // 90000 without int overflow.
                    String beginTime = formatTime(this.coupons.get(i).getBeginTime() * 1000L);
                    String endTime = formatTime(this.coupons.get(i).getEndTime() * 1000L);
                    holder.altTimeView.setText(this.context.getString(R.string.coupon_time, beginTime, endTime));
                    holder.introView.setText(this.coupons.get(i).getUseIntro());
                    // Each type-2 bind starts collapsed, with the intro hidden, top-corner
                    // drawables and the font_xia icon. This way a recycled holder doesn't carry
                    // over another coupon's expanded state.
                    holder.introView.setVisibility(View.GONE);
                    holder.expandLeftBackground.setBackground(ContextCompat.getDrawable(this.context, R.drawable.coupon_corner_left_1));
                    holder.expandRightBackground.setBackground(ContextCompat.getDrawable(this.context, R.drawable.coupon_corner_right_1));
                    holder.expandIcon.setText(this.context.getString(R.string.font_xia));
                    // The lambda captures this holder and toggles only its own views. Binding the
                    // holder again replaces the listener, and the toggle state is not saved in the
                    // coupon.
                    holder.expandButton.setOnClickListener(view -> {
                        // A visible intro gets hidden, the corner drawables switch back, and the
                        // icon changes to font_xia. Otherwise the intro is shown with bottom-corner
                        // drawables and font_shang.
                        if (holder.introView.getVisibility() == View.VISIBLE) {
                            holder.introView.setVisibility(View.GONE);
                            holder.expandLeftBackground.setBackground(ContextCompat.getDrawable(this.context, R.drawable.coupon_corner_left_1));
                            holder.expandRightBackground.setBackground(ContextCompat.getDrawable(this.context, R.drawable.coupon_corner_right_1));
                            holder.expandIcon.setText(this.context.getString(R.string.font_xia));
                            return;
                        }
                        holder.introView.setVisibility(View.VISIBLE);
                        holder.expandLeftBackground.setBackground(ContextCompat.getDrawable(this.context, R.drawable.coupon_bottom_corner_left_1));
                        holder.expandRightBackground.setBackground(ContextCompat.getDrawable(this.context, R.drawable.coupon_bottom_corner_right_1));
                        holder.expandIcon.setText(this.context.getString(R.string.font_shang));
                    });
                }
            }else{
                holder.quotaView.setText(this.coupons.get(i).getQuota());
                holder.unitView.setText(this.coupons.get(i).getQuotaUnit());
                holder.conditionView.setText(this.coupons.get(i).getCondition());
                holder.nameView.setText(this.coupons.get(i).getCouponName());
                // A tag of 1 shows self_tag, a tag of 2 shows plat_tag, and any other value hides
                // the image. The hide matters because a recycled holder may still show an earlier
                // coupon's tag.
                int tag = this.coupons.get(i).getTag();
                if (tag != 1) {
                    if (tag != 2) {
                        holder.tagImage.setVisibility(View.GONE);
                    } else {
                        holder.tagImage.setVisibility(View.VISIBLE);
                        holder.tagImage.setBackgroundDrawable(ContextCompat.getDrawable(this.context, R.drawable.plat_tag));
                    }
                } else {
                    holder.tagImage.setVisibility(View.VISIBLE);
                    holder.tagImage.setBackgroundDrawable(ContextCompat.getDrawable(this.context, R.drawable.self_tag));
                }
                String beginTime = formatTime(this.coupons.get(i).getBeginTime() * 1000L);
                String endTime = formatTime(this.coupons.get(i).getEndTime() * 1000L);

                holder.timeView.setText(this.context.getString(R.string.coupon_time, beginTime, endTime));
                // Only a selected value of 1 counts as chosen, giving a red check and the
                // coupon_left/coupon_right backgrounds. Every other value gets disableColor and
                // the _1 variants.
                if (this.coupons.get(i).getSelected() == 1) {
                    holder.checkIcon.setTextColor(ContextCompat.getColor(this.context, R.color.red));
                    holder.leftBackground.setBackground(ContextCompat.getDrawable(this.context, R.drawable.coupon_left));
                    holder.rightBackground.setBackground(ContextCompat.getDrawable(this.context, R.drawable.coupon_right));
                } else {
                    holder.checkIcon.setTextColor(ContextCompat.getColor(this.context, R.color.disableColor));
                    holder.leftBackground.setBackground(ContextCompat.getDrawable(this.context, R.drawable.coupon_left_1));
                    holder.rightBackground.setBackground(ContextCompat.getDrawable(this.context, R.drawable.coupon_right_1));
                }
                // An isBest of 1 shows the best marker, and any other value hides it, again
                // resetting recycled holders.
                if (this.coupons.get(i).getIsBest() == 1) {
                    holder.bestImage.setVisibility(View.VISIBLE);
                } else {
                    holder.bestImage.setVisibility(View.GONE);
                }

                // For type 1 only selectLayout takes the tap, not the whole row. The lambda
                // captures the bound position i, which stays correct because setCoupons rebinds
                // all rows whenever the list changes.
                holder.selectLayout.setOnClickListener(view -> {
                    if (this.listener != null) {
                        this.listener.onItemClick(i);
                    }
                });
            }
        }else{
            // For type 0 the whole rootView is tappable and reports the bound position.
            holder.rootView.setOnClickListener(view -> {
                if (this.listener != null) {
                    this.listener.onItemClick(i);
                }
            });
            // Type 0 shows selection only through the icon colour: red for a selected value of 1,
            // disableColor for anything else.
            if (this.coupons.get(i).getSelected() == 1) {
                holder.selectIcon.setTextColor(ContextCompat.getColor(this.context, R.color.red));
            } else {
                holder.selectIcon.setTextColor(ContextCompat.getColor(this.context, R.color.disableColor));
            }
        }
    }

    /**
     * Formats epoch milliseconds as a two-digit month and day joined by a dot, then 24-hour hours
     * and minutes, with no year. It uses the device's default time zone and locale and builds a
     * new formatter on each call.
     */
    public final String formatTime(long time){
        SimpleDateFormat format = new SimpleDateFormat("MM.dd HH:mm");
        return format.format(new Date(time));
    }

    /**
     * Returns itemType unchanged, so view creation and binding branch on the same value. It needs
     * a non-null coupons, which holds whenever getItemCount is above zero.
     */
    public int getItemViewType(int i) {
        return this.coupons.get(i).getItemType();
    }

    public int getItemCount() {
        List<MatchCouponNewBean> list = this.coupons;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * One holder class serves all three layouts. Each field is looked up by id and stays null when
     * the inflated layout lacks that id, so only the fields used by the current itemType's branch
     * are safe to touch.
     */
    public class CouponHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView altConditionView;
        public AppCompatTextView altNameView;
        public AppCompatTextView altQuotaView;
        public AppCompatTextView altTimeView;
        public AppCompatTextView altUnitView;
        public IconFontTextView checkIcon;
        public AppCompatTextView conditionView;
        public AppCompatImageView bestImage;
        public RelativeLayout expandButton;
        public IconFontTextView expandIcon;
        public RelativeLayout expandLeftBackground;
        public RelativeLayout expandRightBackground;
        public RelativeLayout leftBackground;
        public AppCompatTextView nameView;
        public RelativeLayout rootView;
        public LinearLayout rightBackground;
        public LinearLayout selectLayout;
        public IconFontTextView selectIcon;
        public AppCompatImageView tagImage;
        public AppCompatTextView timeView;
        public AppCompatTextView unitView;
        public AppCompatTextView quotaView;
        public AppCompatTextView introView;

        public CouponHolder(View itemView) {
            super(itemView);
            // rootView and selectIcon are the views the type 0 binding uses.
            this.rootView = itemView.findViewById(R.id.rootLayout);
            this.selectIcon = itemView.findViewById(R.id.rootSelectIcon);
            // selectLayout through bestImage are the views the type 1 binding fills.
            this.selectLayout = itemView.findViewById(R.id.selectLayout);
            this.leftBackground = itemView.findViewById(R.id.backgroundLeft);
            this.tagImage = itemView.findViewById(R.id.tagImage);
            this.rightBackground = itemView.findViewById(R.id.backgroundRight);
            this.quotaView = itemView.findViewById(R.id.quota);
            this.conditionView = itemView.findViewById(R.id.condition);
            this.unitView = itemView.findViewById(R.id.quotaUnit);
            this.nameView = itemView.findViewById(R.id.couponName);
            this.timeView = itemView.findViewById(R.id.couponTime);
            this.checkIcon = itemView.findViewById(R.id.checkIcon);
            this.bestImage = itemView.findViewById(R.id.bestSelect);

            // These, together with the alt views and expand controls below, are the views the type
            // 2 binding fills and toggles.
            this.expandLeftBackground = itemView.findViewById(R.id.expandBackgroundLeft);
            this.expandRightBackground = itemView.findViewById(R.id.expandBackgroundRight);
            this.introView = itemView.findViewById(R.id.couponIntro);


            this.altQuotaView = itemView.findViewById(R.id.altQuota);
            this.altUnitView = itemView.findViewById(R.id.altQuotaUnit);
            this.altConditionView = itemView.findViewById(R.id.altCondition);
            this.altNameView = itemView.findViewById(R.id.altCouponName);
            this.altTimeView = itemView.findViewById(R.id.altTime);
            this.expandButton = itemView.findViewById(R.id.expandRoot);
            this.expandIcon = itemView.findViewById(R.id.expandIcon);
        }
    }

    /**
     * Receives the adapter position of a tapped type 0 or type 1 row, which the caller uses to
     * look up the coupon in its own list.
     */
    public interface CouponClickListener{
        void onItemClick(int i);
    }
}

/*
 * Binds coupon-centre entries to rows inflated from one layout. An unclaimed coupon shows a
 * receive button on the row's original background. A claimed coupon hides the button, uses a
 * disabled background and shows a formatted begin-to-end use window. Taps on the receive button go
 * to CouponCollectClickListener, which reads this adapter's callback field to reach the owning
 * fragment, so that field must be set before the first tap.
 */
package app.usercenter.coupon.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.coupon.model.CouponCenterListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CouponCenterAdapter extends RecyclerView.Adapter {

    /**
     * Used both to inflate rows and to resolve the formatted use-time string resource.
     */
    public Activity activity;
    public CouponCenterCallback callback;
    public List<CouponCenterListBean.ListBean> coupons;

    public CouponCenterAdapter(Activity activity, List<CouponCenterListBean.ListBean> coupons) {
        this.activity = activity;
        this.coupons = coupons;
    }

    /**
     * Turns epoch milliseconds into a date-time string in the default locale and time zone,
     * building a new formatter on every call. Callers pass server seconds times 1000, so 90
     * becomes 90000 ms.
     */
    public final String formatTime(long time) {
        return new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(time));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return coupons == null ? 0 : coupons.size();
    }


    public class CouponCenterViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView quota, receiveButton, title, validity, useCondition;
        public RelativeLayout background;
        /**
         * Captured once at inflation so a recycled row that last showed the disabled background
         * can be restored when it is rebound to an unclaimed coupon.
         */
        private final Drawable defaultBackground;

        public CouponCenterViewHolder(View v) {
            super(v);
            quota = v.findViewById(R.id.coupon_center_price);
            receiveButton = v.findViewById(R.id.coupon_center_receive);
            title = v.findViewById(R.id.coupon_center_title);
            validity = v.findViewById(R.id.coupon_center_validity);
            useCondition = v.findViewById(R.id.coupon_center_use_condition);
            background = v.findViewById(R.id.coupon_center_background);
            defaultBackground = background.getBackground();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        CouponCenterViewHolder myViewHolder = (CouponCenterViewHolder) holder;
        CouponCenterListBean.ListBean listBean = coupons.get(position);
        if (!listBean.isReceive()) {
            myViewHolder.receiveButton.setText("立即领取");
            myViewHolder.receiveButton.setVisibility(View.VISIBLE);
            // Without this restore, a reused row from a claimed coupon would keep its disabled
            // look.
            myViewHolder.background.setBackground(myViewHolder.defaultBackground);
            // 立即领取
            myViewHolder.validity.setText(listBean.getValidityTime());
        } else {
            myViewHolder.receiveButton.setVisibility(View.GONE);
            // This text is replaced a few lines later by the formatted begin-to-end range.
            myViewHolder.validity.setText(listBean.getValidityTime());
            myViewHolder.background.setBackgroundResource(R.drawable.sh_disabled_coupon_bg);
            String beginTime = formatTime(listBean.getBeginTime() * 1000L);
            String endTime = formatTime(listBean.getEndTime() * 1000L);
            myViewHolder.validity.setText(activity.getString(R.string.coupon_use_time, beginTime, endTime));
        }
        myViewHolder.quota.setText(listBean.getQuota());
        myViewHolder.title.setText(listBean.getTitle());
        myViewHolder.useCondition.setText(listBean.getUseCondition());
        // A new listener is built on every bind and captures this row's bean and position, so the
        // position stays as bound until the row is rebound.
        myViewHolder.receiveButton.setOnClickListener(new CouponCollectClickListener(this, listBean, position));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.coupon_list_item_center, parent, false);
        return new CouponCenterViewHolder(v);
    }


    /**
     * Empty marker type; CouponCollectClickListener casts it to CouponCenterFragmentCallback to
     * reach the fragment.
     */
    public interface CouponCenterCallback {

    }
}

/*
 * Builds and fills one coupon row for the goods list. It inflates the row once and shows the
 * coupon's condition text. When the coupon ends within a day, it runs a countdown whose end is
 * forwarded to the listener given at construction. detachView lets the same row move into a new
 * parent.
 */
package app.goods.list.coupon;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.s.CommonUtils;

import com.aldetec.hanwei.common.widgets.countdown.CountdownView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodslist.model.MyCouponInfoBean;

public class CouponViewHolder {

    public ViewGroup rootView;
    public TextView conditionText;
    public LinearLayout countdownLayout;
    public CountdownView countdownView;
    /**
     * Called when a started countdown reaches zero; may be null, in which case the end is ignored.
     */
    public CountdownView.OnCountdownEndListener countdownEndListener;
    public Context context;

    public CouponViewHolder(Context context, CountdownView.OnCountdownEndListener countdownEndListener) {
        this.context = context;
        this.countdownEndListener = countdownEndListener;
        // Inflated without a parent, so the row is not attached until a caller adds it.
        this.rootView = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.goods_list_coupon_item, null);
        this.conditionText = rootView.findViewById(R.id.txt_condition);
        this.countdownLayout = rootView.findViewById(R.id.ll_countdown);
        this.countdownView = rootView.findViewById(R.id.countdown);
    }

    /**
     * 脱离父布局
     */
    public View detachView(){
        // The parent is cast to LinearLayout, so this row must only be added to a LinearLayout or
        // detaching throws ClassCastException.
        if(this.rootView.getParent() != null){
            LinearLayout parent = (LinearLayout) this.rootView.getParent();
            if(parent != null){
                parent.removeView(this.rootView);
            }
        }
        return this.rootView;
    }

    public void bind(MyCouponInfoBean coupon) {
        if (coupon != null) {
            rootView.setVisibility(View.VISIBLE);
            // The condition is formatted into a string resource and parsed as HTML, so markup in
            // that resource styles the text.
            conditionText.setText(Html.fromHtml(context.getString(R.string.goods_list_coupon_condition, coupon.getCondition())));
            // Both times are in seconds, as the multiplication by 1000 below shows.
            long countDownSeconds = coupon.getEndTime() - coupon.getNow();
            // Counts down only when 0 < remaining < 86400 seconds; endTime 90000 and now 86400
            // give 3600 s, run as 3,600,000 ms, while an expired coupon or one with a day or more
            // left hides the row.
            if (countDownSeconds < 24 * 3600 && countDownSeconds > 0) {
                countdownLayout.setVisibility(View.VISIBLE);
                long countDownMills = countDownSeconds * 1000 ;
                CommonUtils.countDown(countDownMills,countdownView);
                // The field is read when the countdown ends, not now, so a listener assigned later
                // is the one notified.
                countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onCountdownEnd(CountdownView cv) {
                        if (countdownEndListener != null) {
                            countdownEndListener.onCountdownEnd(cv);
                        }
                    }
                });
            } else {
                // The branch above sets this row back to VISIBLE when a later bind needs it.
                countdownLayout.setVisibility(View.GONE);
            }
        } else {
            // A null coupon hides the whole row.
            rootView.setVisibility(View.GONE);
        }
    }
}

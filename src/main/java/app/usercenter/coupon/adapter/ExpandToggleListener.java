/*
 * Toggles a compact coupon row's use intro between shown and hidden, switching the arrow glyph and
 * both toggle backgrounds to match. The current state is read from the intro's visibility and
 * lives only in these views.
 */
package app.usercenter.coupon.adapter;

import android.view.View;

import com.telrozo.hanwei.R;

public class ExpandToggleListener implements View.OnClickListener {

    public final CouponListAdapter adapter;
    public final CouponListAdapter.CouponViewHolder holder;

    public ExpandToggleListener(CouponListAdapter adapter, CouponListAdapter.CouponViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Only VISIBLE collapses; GONE or INVISIBLE both take the expand branch. Each branch sets
        // the arrow and both backgrounds together, so they stay consistent with the intro.
        if (holder.simpleUseIntro.getVisibility() == View.VISIBLE) {
            holder.simpleUseIntro.setVisibility(View.GONE);
            holder.simpleArrow.setText(adapter.activity.getResources().getString(R.string.icon_font_6));
            holder.simpleToggleLeft.setBackgroundResource(R.drawable.sh_h_left_round_ffffff_16);
            holder.simpleToggleRight.setBackgroundResource(R.drawable.sh_h_right_round_ffffff_16);
        } else {
            holder.simpleUseIntro.setVisibility(View.VISIBLE);
            holder.simpleArrow.setText(adapter.activity.getResources().getString(R.string.icon_font_5));
            holder.simpleToggleLeft.setBackgroundResource(R.drawable.sh_h_left_round_14ffca00_16);
            holder.simpleToggleRight.setBackgroundResource(R.drawable.sh_h_right_round_14ffca00_16);
        }
    }
}

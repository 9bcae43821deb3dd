package goods.detail.callbacks;

import android.widget.RadioGroup;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;

/**
 * 详细页面tab 切换监听
 */
public class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final GoodsDetailActivity activity;

    public TabCheckedListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_details_goods_detail) {
            // The first tab acts only while initialized is true (details open), the second only
            // while it is false. SlideStateListener sets the flag before calling setChecked, which
            // re-enters this listener, so that re-entry does nothing.
            if (!activity.initialized) {
                return;
            }
            activity.slideDetailsLayout.close(true);
            activity.firstTabButton.setTextColor(activity.getResources().getColor(R.color.color_333));
            activity.secondTabButton.setTextColor(activity.getResources().getColor(R.color.color_black));
        } else {

            if (activity.initialized) {
                return;
            }
            activity.firstTabButton.setTextColor(activity.getResources().getColor(R.color.color_black));
            activity.secondTabButton.setTextColor(activity.getResources().getColor(R.color.color_333));
            activity.slideDetailsLayout.open(true);
        }
    }
}

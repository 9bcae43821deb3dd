/*
 * Keeps the two detail tabs in step with the slide layout: on CLOSE the first tab is checked and
 * drawn black, on any other status the second one is, and the flag initialized records which side
 * is active. Both cases slide contentView2 horizontally over 200 ms between offset 0 and the width
 * gap between the tab group and that view.
 */
package goods.detail.callbacks;

import android.animation.ObjectAnimator;

import com.aldetec.hanwei.common.widgets.SlideDetailsLayout;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;

/**
 * tab 状态变化监听
 */
public class SlideStateListener implements SlideDetailsLayout.OnSlideStatusListener {

    public final GoodsDetailActivity activity;

    public SlideStateListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlideStatusChanged(SlideDetailsLayout.Status status) {
        if (status == SlideDetailsLayout.Status.CLOSE) {
            activity.initialized = false;
            activity.firstTabButton.setChecked(true);
            activity.firstTabButton.setTextColor(activity.getResources().getColor(R.color.color_black));
            activity.secondTabButton.setTextColor(activity.getResources().getColor(R.color.color_333));
            // Slides back from the far offset to 0; for example a 300 px tab group and a 100 px
            // view start the animation at 200 px.
            ObjectAnimator animator = ObjectAnimator.ofFloat(
                    activity.contentView2,
                    "translationX",
                    activity.tabRadioGroup.getWidth() - activity.contentView2.getWidth(),
                    0).setDuration(200L);
            animator.start();
            return;
        }

        // Every status other than CLOSE takes this branch and counts as open.
        activity.initialized = true;
        activity.secondTabButton.setChecked(true);
        activity.firstTabButton.setTextColor(activity.getResources().getColor(R.color.color_333));
        activity.secondTabButton.setTextColor(activity.getResources().getColor(R.color.color_black));
        // Mirrors the close animation, moving from 0 out to the width gap, so the view ends under
        // the second tab.
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                activity.contentView2,
                "translationX",
                0,
                activity.tabRadioGroup.getWidth() - activity.contentView2.getWidth())
                .setDuration(200L);
        animator.start();
    }
}

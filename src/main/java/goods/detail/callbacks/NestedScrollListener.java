/*
 * Shows or hides the back-to-top image as the nested scroll view moves, using one screen height as
 * the threshold.
 */
package goods.detail.callbacks;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;

import app.util.ServiceFactory;

/**
 * 位置滚动
 */
public class NestedScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final GoodsDetailActivity activity;

    public NestedScrollListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Visibility changes only when it differs from the target, so repeated scroll events don't
        // set it again. With a screen height of 1920, scrollY 2000 shows the image, 1000 hides it,
        // and exactly 1920 leaves it unchanged.
        if ((activity.backToTopImage.getVisibility() != View.VISIBLE)
                && (scrollY > ServiceFactory.getScreenHeight(activity))) {
            activity.backToTopImage.setVisibility(View.VISIBLE);
        } else if ((activity.backToTopImage.getVisibility() != View.GONE)
                && (scrollY < ServiceFactory.getScreenHeight(activity))) {
            activity.backToTopImage.setVisibility(View.GONE);
        }
    }
}

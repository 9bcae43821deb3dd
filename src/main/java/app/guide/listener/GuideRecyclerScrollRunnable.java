/*
 * Runnable that smoothly scrolls the guide activity's topPictureList to currentPage, reading the
 * page when it runs rather than when it is posted.
 */
package app.guide.listener;

import com.telrozo.hanwei.business.guide.ui.GuideActivity;

public class GuideRecyclerScrollRunnable implements Runnable {

    public final GuideActivity activity;

    public GuideRecyclerScrollRunnable(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.topPictureList.smoothScrollToPosition(activity.currentPage);
    }
}

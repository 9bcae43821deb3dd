/*
 * Does the same job for pictureList. It smoothly scrolls the list to the activity's currentPage as
 * read at run time, so a page change made before it runs is honoured.
 */
package app.guide.listener;

import com.telrozo.hanwei.business.guide.ui.GuideActivity;

public class GuideSecondRecyclerScrollRunnable implements Runnable {

    public final GuideActivity activity;

    public GuideSecondRecyclerScrollRunnable(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pictureList.smoothScrollToPosition(activity.currentPage);
    }
}

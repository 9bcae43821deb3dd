/*
 * Toggles the filter panel with a vertical slide. A visible panel is animated with false from
 * offset 0 to minus its measured height, and a hidden one with true from minus its height to 0.
 */
package usercenter.mypoint.ui;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.point.mypoint.ui.MyPointActivity;

public class MyPointPanelToggleListener implements View.OnClickListener {

    public final MyPointActivity activity;

    public MyPointPanelToggleListener(MyPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.filterPanel.getVisibility() == View.VISIBLE) {
            activity.animateFilterPanel(
                    false,
                    0,
                    -activity.filterPanel.getMeasuredHeight()
            );
        } else {
            activity.animateFilterPanel(
                    true,
                    -activity.filterPanel.getMeasuredHeight(),
                    0
            );
        }
    }

}

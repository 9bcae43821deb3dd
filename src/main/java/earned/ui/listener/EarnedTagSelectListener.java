/*
 * When the tag selection changes, passes the selected indices to the activity's type filter, then
 * calls animateBottomPanel with false, 0 and minus the panel's measured height. This is the same
 * call the toggle makes when the panel is visible.
 */
package earned.ui.listener;

import com.aldetec.hanwei.common.widgets.MultipleSelectTag;
import com.telrozo.hanwei.business.usercenter.earned.ui.EarnedActivity;

import java.util.List;

public class EarnedTagSelectListener implements MultipleSelectTag.OnSelectChangedListener {

    public final EarnedActivity activity;

    public EarnedTagSelectListener(EarnedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectChanged(List<Integer> selectedIndices) {
        EarnedActivity.forwardTypeFilter(activity, selectedIndices);

        EarnedActivity.animateBottomPanel(activity, false, 0, -activity.bottomPanel.getMeasuredHeight());
    }
}

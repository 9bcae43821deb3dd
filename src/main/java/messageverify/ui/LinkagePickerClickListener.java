/*
 * Opens a wheel picker for choosing a branch from the activity's linkageData, creating it on the
 * first click and caching it. A pick stores the chosen index in pendingCount, shows that entry's
 * value in branchSelect and keeps its second value as bankCode. It then calls updateNextButton
 * with 8 and true. The soft keyboard is hidden afterwards.
 */
package messageverify.ui;

import com.aldetec.hanwei.common.widgets.timepickerdialog.LinkageWheelPickerDialog;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.income.messageverify.ui.MessageVerifyActivity;
import com.telrozo.hanwei.widget.inputview.SelectSingleView;

import e.k.a.a.g.wheel.config.PickerConfig;
import app.wheel.listener.ValuesListener;

/**
 * 联动选择点击事件监听器
 * 支行选择
 */

public class LinkagePickerClickListener implements SelectSingleView.OnRightClickListener {
    public final MessageVerifyActivity activity;

    public LinkagePickerClickListener(MessageVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick() {
        if (activity.areaPicker == null) {
            PickerConfig config = new PickerConfig();
            config.cyclic = false;
            config.titleText = activity.getResources().getString(R.string.txt_branch_select_title);
            // linkageData is handed to the config once, when the picker is built. It must already
            // hold the branch entries at that point.
            config.linkageGroups.add(activity.linkageData);
            config.typeConfig = new ValuesListener() {
                @Override
                public void onValuesChanged(int... national) {
                    // Only the first wheel's index is used. Picking the third entry gives 2, so
                    // both the shown text and bankCode come from linkageData.get(2).
                    activity.pendingCount = national[0];
                    activity.branchSelect.setRightText(activity.linkageData.get(activity.pendingCount).getValue());
                    activity.bankCode = activity.linkageData.get(activity.pendingCount).getValue2();
                    activity.updateNextButton(8, true);

                }
            };
            activity.areaPicker = new LinkageWheelPickerDialog();
            activity.areaPicker.config = config;
        }

        //显示联动选择器
        activity.areaPicker.show(activity.getSupportFragmentManager(), "");

        //隐藏软键盘
        if (activity.inputMethodManager.isActive()) {
            activity.inputMethodManager.hideSoftInputFromWindow(activity.bankSelect.getApplicationWindowToken(), 0);
        }
    }
}

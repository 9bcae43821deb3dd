/*
 * Submits the group-buying application for the delegate's current applyId. bindGroup attaches it
 * to a non-creator's secondary button in status 1.
 */
package app.pay.complete.ui;

import android.view.View;

/**
 * 非发起人提交拼团申请
 */

public class CreateGroupClickListener implements View.OnClickListener {
    public final WeldeLixDelegate delegate;

    public CreateGroupClickListener(WeldeLixDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        WeldeLixDelegate.submitApply(delegate);
    }
}

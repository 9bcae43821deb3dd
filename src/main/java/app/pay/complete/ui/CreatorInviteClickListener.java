/*
 * Attached by bindGroup to the creator's secondary button in status 1. It runs the same
 * WeldeLixDelegate.submitApply as the other join listeners.
 */
package app.pay.complete.ui;

import android.view.View;

/**
 * 发起人提交拼团申请
 */

public class CreatorInviteClickListener implements View.OnClickListener {
    public final WeldeLixDelegate delegate;

    public CreatorInviteClickListener(WeldeLixDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View view) {
        WeldeLixDelegate.submitApply(delegate);
    }
}

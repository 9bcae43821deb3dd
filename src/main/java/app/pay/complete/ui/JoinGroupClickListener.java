/*
 * Paired with GoodsDetailJoinClickListener on the secondary button when both actions are allowed.
 * It calls WeldeLixDelegate.submitApply.
 */
package app.pay.complete.ui;

import android.view.View;

/**
 * 提交拼团申请
 */

public class JoinGroupClickListener implements View.OnClickListener {
    public final WeldeLixDelegate delegate;

    public JoinGroupClickListener(WeldeLixDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        WeldeLixDelegate.submitApply(delegate);
    }
}

/*
 * Calls inputView.e() on every click and ignores which view was clicked.
 */
package app.ui.events;

import android.view.View;

import com.unionpay.mobile.android.widgets.u;

public final class ClearClickListener implements View.OnClickListener {

    public final u inputView;

    public ClearClickListener(u inputView) {
        this.inputView = inputView;
    }

    @Override
    public final void onClick(View v) {
        inputView.e();
    }
}

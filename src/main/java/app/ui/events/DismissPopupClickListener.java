/*
 * Dismisses the panel's window w when it exists; ReduceItemClickListener dismisses the same w
 * after a selection, and a tap with w null does nothing.
 */
package app.ui.events;

import android.view.View;

import com.unionpay.mobile.android.widgets.aj;

public final class DismissPopupClickListener implements View.OnClickListener {

    public final aj panel;

    public DismissPopupClickListener(aj panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        if (panel.w != null) {
            panel.w.dismiss();
        }
    }
}

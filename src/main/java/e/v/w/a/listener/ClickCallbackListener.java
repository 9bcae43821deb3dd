/*
 * Passes a click on to the owning q widget's callback p, handing it the widget's c_4 and d values.
 * The clicked view itself is not forwarded.
 */
package e.v.w.a.listener;

import android.view.View;

import com.unionpay.mobile.android.upwidget.q;

public final class ClickCallbackListener implements View.OnClickListener {
    public final q owner;

    public ClickCallbackListener(q toggle) {
        this.owner = toggle;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        q toggle = this.owner;
        q.a_2 callback = toggle.p;
        // With no callback set, the click is silently ignored.
        if (callback != null) {
            callback.a(toggle.c_4, toggle.d);
        }
    }
}

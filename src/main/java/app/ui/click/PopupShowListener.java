/*
 * Shows the order page's popup, creating it on first use and storing it in orderPage.n, so later
 * taps and PopupDismissListener work on the same window.
 */
package app.ui.click;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.unionpay.mobile.android.views.order.b_2;

public final class PopupShowListener implements View.OnClickListener {

    public final b_2 orderPage;

    public PopupShowListener(b_2 page) {
        orderPage = page;
    }

    @Override
    public final void onClick(View v) {
        if (orderPage.n == null) {
            // Full-size PopupWindow over the view in orderPage.o; the final true makes it
            // focusable.
            orderPage.n = new PopupWindow(orderPage.o, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            // The background is set only once, at creation, and update() then applies the
            // settings.
            ColorDrawable localColorDrawable = new ColorDrawable(-1342177280);
            orderPage.n.setBackgroundDrawable(localColorDrawable);
            orderPage.n.update();
        }
        // Runs on every tap, for a new or a reused window; the clicked view only anchors the
        // window, and Gravity.BOTTOM with zero offsets pins the popup to the bottom edge.
        orderPage.n.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }
}

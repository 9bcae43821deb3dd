/*
 * Switches the owning j_2 widget to the tab whose Integer index is stored in the clicked view's
 * tag. While e_4 is set, switching to a tab with a non-empty d string also notifies the w
 * listeners and shows a querying message in that tab's c container.
 */
package e.v.w.a.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

public final class TabClickListener implements View.OnClickListener {
    public final com.unionpay.mobile.android.upwidget.j_2 owner;

    public TabClickListener(com.unionpay.mobile.android.upwidget.j_2 widget) {
        this.owner = widget;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int intValue = (Integer) view.getTag();
        com.unionpay.mobile.android.upwidget.j_2 widget = this.owner;
        // Clicking the tab that is already current does nothing.
        if (intValue == widget.o) {
            return;
        }
        widget.a(intValue);
        com.unionpay.mobile.android.upwidget.j_2 current = this.owner;
        if (current.e_4 && !TextUtils.isEmpty(current.f_4[intValue].d)) {
            // The tag holds the d string for a while, so the w listeners receive it through the
            // view.
            view.setTag(this.owner.f_4[intValue].d);
            for (View.OnClickListener onClickListener : this.owner.w) {
                onClickListener.onClick(view);
            }
            com.unionpay.mobile.android.upwidget.j_2 target = this.owner;
            target.a((LinearLayout) target.f_4[intValue].c, true, "正在查询。。。", null, null);
            // Clearing e_4 limits this to a single time until something sets e_4 again.
            this.owner.e_4 = false;
        }
        // The tag must be an Integer again, or the cast at the top of onClick throws
        // ClassCastException on the next click.
        view.setTag(intValue);
    }
}

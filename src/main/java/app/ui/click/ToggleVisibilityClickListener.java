/*
 * Toggles the panel's view d between shown and hidden and swaps the background of view b to match.
 */
package app.ui.click;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.unionpay.mobile.android.views.order.m;

public final class ToggleVisibilityClickListener implements View.OnClickListener {

    public final m panel;

    public ToggleVisibilityClickListener(m panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        // 0 is View.VISIBLE and 8 is View.GONE: GONE becomes VISIBLE, while VISIBLE or INVISIBLE
        // becomes GONE; b then gets e_4 when shown and f_4 when hidden.
        int localInt = panel.d.getVisibility() == View.GONE ? 0 : 8;
        panel.d.setVisibility(localInt);
        Drawable localDrawable = localInt == 0 ? panel.e_4 : panel.f_4;
        panel.b.setBackgroundDrawable(localDrawable);
    }
}

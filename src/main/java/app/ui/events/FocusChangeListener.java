/*
 * Reacts to the input view gaining or losing focus: shows or hides the icon c_4, tells e_4 and f_4
 * the new focus state, then calls invalidate() in every case.
 */
package app.ui.events;

import android.view.View;

import com.unionpay.mobile.android.widgets.u;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final u inputView;

    public FocusChangeListener(u inputView) {
        this.inputView = inputView;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // The icon is shown on gain and hidden on loss, but only when u.a(inputView) is true and
        // c_4 exists; otherwise its visibility is left as it was.
        if (hasFocus) {
            if (u.a(inputView) && inputView.c_4 != null) {
                inputView.c_4.setVisibility(View.VISIBLE);
            }
        } else if (u.a(inputView) && inputView.c_4 != null) {
            inputView.c_4.setVisibility(View.GONE);
        }
        // e_4 and f_4 are each told independently and skipped when null.
        if (inputView.e_4 != null) {
            inputView.e_4.a(hasFocus);
        }
        if (inputView.f_4 != null) {
            inputView.f_4.a(hasFocus);
        }
        inputView.invalidate();
    }
}

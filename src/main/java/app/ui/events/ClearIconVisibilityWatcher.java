/*
 * Recomputes the visibility of the input view's icon c_4 on every text change; with no icon it
 * does nothing.
 */
package app.ui.events;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.unionpay.mobile.android.widgets.u;

public final class ClearIconVisibilityWatcher implements TextWatcher {

    public final u inputView;

    public ClearIconVisibilityWatcher(u inputView) {
        this.inputView = inputView;
    }

    @Override
    public final void afterTextChanged(Editable view) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (inputView.c_4 == null) {
            return;
        }
        ImageView iconView = inputView.c_4;
        int iconVisibility = View.GONE;
        // This is the same test FocusChangeListener applies on focus changes: the icon is visible
        // only when u.a(inputView) holds and inputView.b has focus, otherwise GONE, so an edit in
        // an unfocused field still hides it.
        if (u.a(inputView) && inputView.b.isFocused()) {
            iconVisibility = View.VISIBLE;
        }
        iconView.setVisibility(iconVisibility);

    }
}

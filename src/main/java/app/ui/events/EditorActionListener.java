/*
 * Returns false for every editor action, so the TextView still applies its default handling.
 */
package app.ui.events;

import android.view.KeyEvent;
import android.widget.TextView;

import com.unionpay.mobile.android.widgets.aa;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public EditorActionListener(aa widget) {}

    @Override
    public final boolean onEditorAction(TextView view, int id, KeyEvent event) {
        return false;
    }
}

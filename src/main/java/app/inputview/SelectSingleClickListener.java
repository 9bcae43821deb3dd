/*
 * Forwards a click to the view's right-click listener only while the view is marked selected and a
 * listener is registered; otherwise nothing happens.
 */
package app.inputview;

import android.view.View;

import com.telrozo.hanwei.widget.inputview.SelectSingleView;

public class SelectSingleClickListener implements View.OnClickListener {
    public final SelectSingleView view;

    public SelectSingleClickListener(SelectSingleView view) {
        this.view = view;
    }

    @Override public void onClick(View v) {
        if (view.selected && view.rightClickListener != null) view.rightClickListener.onRightClick();
    }
}

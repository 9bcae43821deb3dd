/*
 * Click listener that reloads the current page in the given H5Activity's webView, which must be
 * non-null when a click arrives.
 */
package app.ui.web;

import android.view.View;

import com.aldetec.hanwei.common.base.ui.H5Activity;

public class ReloadClickListener implements View.OnClickListener {

    public final H5Activity activity;

    public ReloadClickListener(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.webView.reload();
    }

}

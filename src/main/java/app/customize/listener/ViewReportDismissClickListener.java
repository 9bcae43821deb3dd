/*
 * Closes the view-report fragment when its dismiss view is clicked, ignoring which view was
 * clicked.
 */
package app.customize.listener;

import android.view.View;

import com.telrozo.hanwei.business.customize.ui.CustomizeViewReportFragment;

public class ViewReportDismissClickListener implements View.OnClickListener {
    public final CustomizeViewReportFragment fragment;

    public ViewReportDismissClickListener(CustomizeViewReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.dismiss();
    }
}

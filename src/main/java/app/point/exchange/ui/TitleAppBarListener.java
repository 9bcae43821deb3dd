/*
 * Updates the exchange screen's title bar as the app bar changes state. Expanded shows the plain
 * screen title and hides the placeholder view. Collapsed shows the placeholder and, once myPoint
 * has loaded, a title with the usable point amount formatted at size 18. Any other state only
 * hides the placeholder.
 */
package app.point.exchange.ui;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.point.pointexchange.ui.AppBarStateChangeListener;
import com.telrozo.hanwei.business.usercenter.point.pointexchange.ui.PointExchangeActivity;

import app.util.ServiceFactory;

public class TitleAppBarListener extends AppBarStateChangeListener {
    public final PointExchangeActivity activity;

    public TitleAppBarListener(PointExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, State state) {
        if (state == AppBarStateChangeListener.State.EXPANDED) {
            activity.headerBinding.label.setText(activity.getResources().getString(R.string.title_app_activity_point_exchange));
            activity.placeholderView.setVisibility(View.GONE);
        } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
            // Before points arrive, the collapsed title keeps whatever text it last had.
            if (activity.myPoint != null) {
                Object spanString = ServiceFactory.formatAmount(activity, activity.myPoint.getPayPointsUsable(), 18f, 18f);
                // The formatted amount fills the format argument of the point_exchange_title
                // string resource.
                activity.headerBinding.label.setText(activity.getResources().getString(R.string.point_exchange_title, spanString));
            }
            activity.placeholderView.setVisibility(View.VISIBLE);
        } else {
            activity.placeholderView.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows a year picker drop-down under the activity's top navigation bar each time a year list
 * arrives. The popup is built once and kept on the activity; picking a year dismisses it and posts
 * the year on the select_year event bus channel.
 */
package customer.management.listeners;

import android.view.WindowManager;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.customer.model.CustomYearListBean;
import com.telrozo.hanwei.business.usercenter.customer.ui.CustomerManagementActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.util.ServiceFactory;

public class YearListObserver implements Observer {
    public final CustomerManagementActivity activity;

    public YearListObserver(CustomerManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        CustomYearListBean bean = (CustomYearListBean) o;

        // Only the first list builds the popup; later lists reuse it, so its years stay those of
        // the first bean.
        if (activity.wrapper == null) {
            activity.wrapper = new YearPickerPopup(activity, bean.getYear(), (year) -> {
                activity.wrapper.dismiss();
                LiveEventBus.get().with("select_year", Integer.class).post(year);
            });
        }

        activity.wrapper.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Fills the space below the bar: for a 1920-pixel screen, a converted x88 value of 100 and
        // a 150-pixel bar the height is 1670.
        activity.wrapper.setHeight(activity.getResources().getDisplayMetrics().heightPixels
                - ServiceFactory.dp2px(activity, activity.getResources().getDimension(R.dimen.x88))
                - activity.findViewById(R.id.rl_top_nav).getHeight());

        // The nav bar view is the anchor, so the popup opens just below it.
        activity.wrapper.showAsDropDown(activity.findViewById(R.id.rl_top_nav));
    }
}

/*
 * Makes the tapped row the only selected year in the year fragment's adapter and moves the
 * activity to that row's year and month.
 */
package customer.management.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.business.usercenter.customer.model.CustomerManagementYearBean;
import com.telrozo.hanwei.business.usercenter.customer.ui.CustomerManagementActivity;
import com.telrozo.hanwei.business.usercenter.customer.ui.CustomerManagementYearFragment;

public class YearItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final CustomerManagementYearFragment fragment;

    public YearItemClickListener(CustomerManagementYearFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // One pass clears every other row and selects the tapped one, so at most one row stays
        // selected whatever the earlier state.
        for (int i = 0; i < fragment.yearAdapter.getData().size(); i++) {
            CustomerManagementYearBean yearBean = fragment.yearAdapter.getData().get(i);
            if (position == i) {
                // Tapping a row that is already selected skips the scroll and title update, though
                // other rows are still cleared.
                if (!yearBean.isSelected()) {
                    fragment.year = yearBean.getYear();
                    int year = yearBean.getYear();
                    int mouth = yearBean.getMouth();
                    // getActivity returns null once the fragment is detached, so the scroll is
                    // skipped then while selection and title still change.
                    CustomerManagementActivity activity = (CustomerManagementActivity) fragment.getActivity();
                    if (activity != null) {
                        activity.scrollToMonth(year, mouth);
                    }
                    yearBean.setSelected(true);
                    // The title reads fragment.years by position, so that list must line up with
                    // the adapter's data.
                    fragment.yearHanwei.setText(fragment.years.get(position).getYear() + "年");
                }
            } else {
                yearBean.setSelected(false);
            }
        }
        // The whole list is redrawn because up to two rows change state.
        fragment.yearAdapter.notifyDataSetChanged();
    }
}

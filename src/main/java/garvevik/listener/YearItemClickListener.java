/*
 * Handles a click inside a row of the footprint screen's year list. It makes the clicked row the
 * only selected year, scrolls the footer activity to that year and month, and updates the year
 * title. One pass over all of the fragment's adapter data both selects the clicked row and clears
 * every other row.
 */
package garvevik.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.business.usercenter.customer.model.CustomerManagementYearBean;
import com.telrozo.hanwei.business.usercenter.garvevik.ui.GarveVikFooterActivity;
import com.telrozo.hanwei.business.usercenter.garvevik.ui.VirturalStoreCustomerYearFragment;

/**
 *@function  年份内部点击
 */
public class YearItemClickListener implements  BaseQuickAdapter.OnItemChildClickListener {
    public final VirturalStoreCustomerYearFragment fragment;

    public  YearItemClickListener(VirturalStoreCustomerYearFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < fragment.adapter.getData().size(); i++) {
            CustomerManagementYearBean bean = fragment.adapter.getData().get(i);
            if (position == i) {
                // Clicking the row that is already selected changes nothing, so the scroll and the
                // title update run only when the selection moves to a new row.
                if (!bean.isSelected()) {
                    fragment.selectedYear = bean.getYear();
                    int year = bean.getYear();
                    int month = bean.getMouth();
                    GarveVikFooterActivity activity = (GarveVikFooterActivity) fragment.getActivity();
                    // getActivity returns null while the fragment is detached; in that case only
                    // the selection and the title change.
                    if (activity != null) {
                        activity.scrollToMonth(year, month);
                    }
                    fragment.adapter.getData().get(i).setSelected(true);
                    // Reads from years, not the adapter data, so both lists must stay
                    // index-aligned. e.g. year 2023 shows "2023年".
                    fragment.yearTitle.setText(fragment.years.get(position).getYear() + "年");
                }

            } else {
                bean.setSelected(false);
            }
        }
        // 刷新UI
        fragment.adapter.notifyDataSetChanged();

    }
}

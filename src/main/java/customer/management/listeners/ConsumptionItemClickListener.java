/*
 * Handles child-view clicks in the consumption list. A tap on the see-detail view opens the
 * customer detail route with the row's user id and phone; other child views do nothing.
 */
package customer.management.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.customer.model.ConsumptionListBean;
import com.telrozo.hanwei.business.usercenter.customer.ui.ConsumptionFragment;

import com.alibaba.android.arouter.launcher.ARouter;

public class ConsumptionItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final ConsumptionFragment fragment;

    public ConsumptionItemClickListener(ConsumptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The row is read from consumptionList by adapter position before the view id is checked,
        // so that list must stay aligned with what the adapter shows.
        ConsumptionListBean.ListBean bean = fragment.consumptionList.get(position);
        if (view.getId() == R.id.tv_see_detail) {
            // The user id is turned into a string by concatenation, and unlike the customer list
            // no detail type is sent.
            ARouter.getInstance().build("/view/customerDetail")
                    .withString("mUserId", bean.getUserId() + "")
                    .withString("mRegistNo", bean.getPhone())
                    .navigation();
        }
    }
}

/*
 * Reacts to the radio button in a distribution-range row. It records the chosen position, passes
 * it to the goods detail activity as the group number, and redraws the adapter's selection. It
 * then closes the dialog and dispatches the chosen address through the event centre.
 */
package app.goods.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.addition.ui.DistributionRangeDialogFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.event.AddressEventBean;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;

public class DistributionRangeItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final DistributionRangeDialogFragment fragment;

    public DistributionRangeItemClickListener(DistributionRangeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.radioBtn) {
            fragment.selectedPosition = position;
            // The cast expects a GoodsDetailActivity host. The null check skips the call when the
            // fragment has no activity.
            GoodsDetailActivity activity = (GoodsDetailActivity) fragment.getActivity();
            if (activity != null) {
                activity.setGroupNum(position);
            }
            fragment.adapter.setSelectedPosition(position);
            fragment.adapter.notifyDataSetChanged();
            // The address is looked up by the same position, so addressList must line up with the
            // adapter rows. It is stored before dismiss so that the event below carries it.
            fragment.selectedAddress = fragment.addressList.get(position);
            fragment.dismiss();
            fragment.eventCenter.dispatchEvent("address_selected_success", new AddressEventBean(fragment.selectedAddress));
        }
    }
}

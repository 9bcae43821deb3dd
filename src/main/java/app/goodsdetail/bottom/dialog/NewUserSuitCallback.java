/*
 * Handles the action of the new-user suit dialog by dismissing the dialog, finishing the current
 * activity and opening the goods detail page for a fixed SPU and SKU pair.
 */
package app.goodsdetail.bottom.dialog;

import com.telrozo.hanwei.business.customize.ui.NewUserSuitDialogFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui.GoodsDetailBottomFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;

public class NewUserSuitCallback implements NewUserSuitDialogFragment.ActionListener {
    public final NewUserSuitDialogFragment dialog;
    public final GoodsDetailBottomFragment fragment;

    public NewUserSuitCallback(GoodsDetailBottomFragment fragment, NewUserSuitDialogFragment dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onAction() {
        dialog.dismiss();
        // finish() only schedules the activity to close, so the calls that follow still run while
        // it exists.
        fragment.getActivity().finish();
        GoodsDetailBottomFragment.getGoodsDetail(fragment).getActivity().getActivityType();

        // The arguments are fixed SPU 15867 and SKU 21036, so every action opens the same goods,
        // whatever this page was showing.
        GoodsDetailActivity.navigateToGoodsDetail(15867L, 21036L);
    }
}

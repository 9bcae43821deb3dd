/*
 * Dispatches clicks on a customer row's child views by view id. After looking up the row bean it
 * either opens the customer detail or orientation-point route, reloads the list behind a loading
 * indicator, passes the user to the fragment's transfer handling, or opens a training dialog whose
 * callback reports the fragment's date to the fragment's listener.
 */
package customer.management.listeners;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.customer.model.CustomerListBean;
import com.telrozo.hanwei.business.usercenter.customer.ui.CustomerListFragment;
import com.telrozo.hanwei.business.usercenter.userinfo.ui.TrainConsultantDialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;

public class CustomerItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final CustomerListFragment fragment;

    public CustomerItemClickListener(CustomerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The bean comes from customerList by position before any id check, so the list must match
        // the adapter's rows.
        CustomerListBean.ListBean bean = fragment.customerList.get(position);
        switch (view.getId()) {
            case R.id.tv_see_detail:
                // Sends the fragment's detailType together with the row's user id and phone.
                ARouter.getInstance().build("/view/customerDetail")
                        .withString("mUserId", bean.getUserId())
                        .withInt("mDetailType", fragment.detailType)
                        .withString("mRegistNo", bean.getPhone())
                        .navigation();
                break;
            case R.id.btn_make_angel:
                ARouter.getInstance().build("/view/giveOrientationPoint")
                        .withString("avatar_url_key", bean.getImgUrl())
                        .withString("nick_name_key", bean.getNickname())
                        .withString("register_num_key", bean.getPhone())
                        .withString("register_user_id_key", bean.getUserId())
                        .navigation();
                break;
            // This button ignores the row and reloads the whole list after showing the activity's
            // loading indicator.
            case R.id.btn_angel_name:
                fragment.activity.showCommonLoading();
                fragment.refreshList();
                break;
            case R.id.btn_apply_to_transfer:
                fragment.onUserSelected(bean.getUserId());
                break;
            case R.id.btn_apply_for_training:
                String userId = bean.getUserId();
                int placementNumber = fragment.placementNumber;

                // The dialog is set up only through its argument bundle: tips on, hide-dialog off,
                // the row's user id and the fragment's placementNumber.
                TrainConsultantDialogFragment dialog = new TrainConsultantDialogFragment();
                Bundle args = new Bundle();
                args.putBoolean("key_tips", true);
                args.putBoolean("key_hide_dialog", false);
                args.putString("user_id", userId);
                args.putInt("placement_number", placementNumber);
                dialog.setArguments(args);
                // When the dialog reports back it closes itself, then passes the fragment's year,
                // month and day to the listener; with no listener it only closes.
                dialog.setCallback(() -> {
                    dialog.dismiss();
                    if (fragment.listener != null) {
                        fragment.listener.notifyEvaluationResult(fragment.year, fragment.month, fragment.day);
                    }
                });
                // Shown through the fragment's child fragment manager with an empty tag.
                dialog.show(fragment.getChildFragmentManager(), "");
                break;
        }
    }
}

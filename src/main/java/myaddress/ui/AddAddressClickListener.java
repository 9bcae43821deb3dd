/*
 * Opens the add-address route from the address list screen with a flag saying whether the list is
 * empty. It starts the route for a result with request code 10000, so the screen can react when it
 * returns.
 */
package myaddress.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.business.usercenter.addressmanager.myaddress.ui.MyAddressActivity;

public class AddAddressClickListener implements View.OnClickListener {

    public final MyAddressActivity activity;

    public AddAddressClickListener(MyAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 新增收货地址
        ARouter.getInstance().build("/view/addAddress")
                .withBoolean("address_is_empty", activity.isEmpty)
                .navigation(activity, 10000);
    }
}

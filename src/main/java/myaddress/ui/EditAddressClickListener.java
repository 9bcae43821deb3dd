/*
 * Opens the add-address route in edit form, passing the tapped address as a serializable extra
 * under edit_address_bean_key. It starts the route for a result with request code 10000, the same
 * code the add flow uses, so the request code alone does not tell the two apart.
 */
package myaddress.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.business.usercenter.addressmanager.myaddress.model.MyAddressBean;

public class EditAddressClickListener implements View.OnClickListener {
    public final MyAddressAdapter adapter;
    public final MyAddressBean.AddressListBean bean;

    public EditAddressClickListener(MyAddressAdapter adapter, MyAddressBean.AddressListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // 编辑地址
        ARouter.getInstance().build("/view/addAddress")
                .withSerializable("edit_address_bean_key", bean)
                .navigation(adapter.activity, 10000);
    }
}

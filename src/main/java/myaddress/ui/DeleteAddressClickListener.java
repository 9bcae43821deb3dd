/*
 * In select mode, hands the tapped address back to the screen that opened the list. It puts the
 * bean into the result intent under address_bean_key, sets result code 10000 and finishes the
 * activity, so the caller receives it in its result callback.
 */
package myaddress.ui;

import android.content.Intent;
import android.view.View;

import com.telrozo.hanwei.business.usercenter.addressmanager.myaddress.model.MyAddressBean;

public class DeleteAddressClickListener implements View.OnClickListener {
    public final MyAddressAdapter adapter;
    public final MyAddressBean.AddressListBean bean;

    public DeleteAddressClickListener(MyAddressAdapter adapter, MyAddressBean.AddressListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // 选择地址（不编辑）
        Intent result = new Intent();
        result.putExtra("address_bean_key", bean);
        adapter.activity.setResult(10000, result);
        adapter.activity.finish();
    }
}

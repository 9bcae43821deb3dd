/*
 * Event payload carrying one address list entry, which may be null and can be replaced later
 * through setAddressListBean.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.event;

import com.telrozo.hanwei.business.usercenter.addressmanager.myaddress.model.MyAddressBean;

/**
 * 设置区域 回调
 */
public class AddressEventBean extends BaseEventBean {

    public MyAddressBean.AddressListBean mAddressListBean;

    public AddressEventBean(MyAddressBean.AddressListBean addressListBean) {
        mAddressListBean = addressListBean;
    }

    public MyAddressBean.AddressListBean getAddressListBean() {
        return mAddressListBean;
    }

    public void setAddressListBean(MyAddressBean.AddressListBean addressListBean) {
        mAddressListBean = addressListBean;
    }

    @Override
    public String toString() {
        // Prints only the address entry, relying on that entry's own toString for its details.
        return "AddressEventBean{" +
                "mAddressListBean=" + mAddressListBean +
                '}';
    }
}

package app.address.api;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.addressmanager.editaddress.api.AddressRequestForm;
import com.telrozo.hanwei.business.usercenter.addressmanager.editaddress.api.DeleteAddressRequestForm;
import com.telrozo.hanwei.business.usercenter.addressmanager.editaddress.model.EditAddressBean;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * Add, save and delete work under the user address path and return EditAddressBean.
 * updateConsignee works under the order path and returns only BaseBean.
 */
public interface AddressApi {

    /**
     * 编辑收货人
     */
    @l_2("/v1_order_index/editConsignee")
    i_2<GeneralEntity<BaseBean>> updateConsignee(@a_2 AddressRequestForm requestForm);

    /**
     * 删除地址
     */
    @l_2("/v1_user_address/delete")
    i_2<GeneralEntity<EditAddressBean>> deleteAddress(@a_2 DeleteAddressRequestForm requestForm);


    /**
     * 添加地址
     */
    @l_2("/v1_user_address/add")
    i_2<GeneralEntity<EditAddressBean>> addAddress(@a_2 AddressRequestForm requestForm);

    /**
     * 编辑地址
     */
    @l_2("/v1_user_address/save")
    i_2<GeneralEntity<EditAddressBean>> saveAddress(@a_2 AddressRequestForm requestForm);

}

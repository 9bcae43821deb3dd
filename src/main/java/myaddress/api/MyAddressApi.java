package myaddress.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.addressmanager.myaddress.model.MyAddressBean;

import f.a.i_2;

import l.c0.l_2;

/**
 *收货地址管理的网络接口请求API
 */
public interface MyAddressApi {

    /**
     * 获取用户的收货地址列表
     */
    @l_2("/v1_user_address/getList")
    i_2<GeneralEntity<MyAddressBean>> getAddressList();
}

package myaddress.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.addressmanager.myaddress.model.MyAddressBean;

import io.reactivex.Observable;

import retrofit2.http.POST;

/**
 *收货地址管理的网络接口请求API
 */
public interface MyAddressApi {

    /**
     * 获取用户的收货地址列表
     */
    @POST("/v1_user_address/getList")
    Observable<GeneralEntity<MyAddressBean>> getAddressList();
}

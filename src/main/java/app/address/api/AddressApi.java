/*
 * Declares the Retrofit POST endpoints used to edit a consignee and to delete, add or save a user
 * address. Each call returns an RxJava Observable of a GeneralEntity. The consignee call goes to
 * an order path and carries a BaseBean, while the address calls carry an EditAddressBean.
 */
package app.address.api;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.addressmanager.editaddress.api.AddressRequestForm;
import com.telrozo.hanwei.business.usercenter.addressmanager.editaddress.api.DeleteAddressRequestForm;
import com.telrozo.hanwei.business.usercenter.addressmanager.editaddress.model.EditAddressBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AddressApi {

    /**
     * 编辑收货人
     */
    @POST("/v1_order_index/editConsignee")
    Observable<GeneralEntity<BaseBean>> updateConsignee(@Body AddressRequestForm requestForm);

    /**
     * 删除地址
     */
    @POST("/v1_user_address/delete")
    Observable<GeneralEntity<EditAddressBean>> deleteAddress(@Body DeleteAddressRequestForm requestForm);


    /**
     * 添加地址
     */
    @POST("/v1_user_address/add")
    Observable<GeneralEntity<EditAddressBean>> addAddress(@Body AddressRequestForm requestForm);

    /**
     * 编辑地址
     */
    @POST("/v1_user_address/save")
    Observable<GeneralEntity<EditAddressBean>> saveAddress(@Body AddressRequestForm requestForm);

}

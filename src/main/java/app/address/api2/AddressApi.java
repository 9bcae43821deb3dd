/*
 * Declares a Retrofit service with a single call that POSTs an address request form as the body
 * and emits the wrapped region list as an RxJava Observable.
 */
package app.address.api2;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.widget.addresspicker.bean.AddressDataRequestForm;
import com.telrozo.hanwei.widget.addresspicker.bean.RegionListBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AddressApi {

    /**
     * 获取地区列表
     */
    @POST("/v1_area_list/getById")
    Observable<GeneralEntity<RegionListBean>> queryRegions(@Body AddressDataRequestForm body);
}

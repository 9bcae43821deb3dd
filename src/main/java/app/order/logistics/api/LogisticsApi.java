/*
 * Declares three Retrofit POST calls for logistics: an order's package list, express details from
 * a detail form, and express details by tracking number. Each sends its form as the body and
 * returns an Observable of GeneralEntity wrapping the bean. The two detail calls share
 * OrderLogisticsDetailBean, which lets one LiveData hold either result.
 */
package app.order.logistics.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.order.logistics.api.GetExpressInfoForm;
import com.telrozo.hanwei.business.order.logistics.model.OrderLogisticsDetailBean;
import com.telrozo.hanwei.business.order.logistics.model.OrderLogisticsDetailForm;
import com.telrozo.hanwei.business.order.logistics.model.OrderLogisticsListBean;
import com.telrozo.hanwei.business.order.logistics.model.OrderLogisticsListForm;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths start with "/", so Retrofit resolves them from the host root and drops any path in the
 * base URL.
 */
public interface LogisticsApi {

    /**
     * 物流列表
     */
    @POST("/v1_order_index/deliveryPackage")
    Observable<GeneralEntity<OrderLogisticsListBean>> getDeliveryPackage(@Body OrderLogisticsListForm queryForm);

    /**
     * 获取物流详情
     */
    @POST("/v1_order_index/getExpress")
    Observable<GeneralEntity<OrderLogisticsDetailBean>> getExpress(@Body OrderLogisticsDetailForm queryForm);

    /**
     * 根据快递单号获取物流详情
     */
    @POST("/v1_order_index/getExpressInfoByExpressno")
    Observable<GeneralEntity<OrderLogisticsDetailBean>> getExpressInfoByExpressNo(@Body GetExpressInfoForm queryForm);

}

/*
 * Declares the Retrofit endpoints the order detail view model calls: loading one order's detail,
 * confirmSign, cancelling an order and fetching the pay list. Each POSTs its form as the request
 * body and returns an RxJava Observable of a GeneralEntity wrapping the response bean, which
 * callers unwrap through RxHelper.handleResult.
 */
package orderdetail.api;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.order.orderdetail.api.CancelfOrderForm;
import com.telrozo.hanwei.business.order.orderdetail.api.ConfirmSignForm;
import com.telrozo.hanwei.business.order.orderdetail.api.OrderDetailForm;
import com.telrozo.hanwei.business.order.orderdetail.model.OrderDetailBean;
import com.telrozo.hanwei.business.order.orderlist.model.PayListBean;
import com.telrozo.hanwei.business.order.orderlist.model.PayListForm;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderDetailApi {

    @POST("v1_order_index/orderDetail")
    Observable<GeneralEntity<OrderDetailBean>> getOrderDetail(@Body OrderDetailForm form);

    @POST("/v1_order_index/confirmSign")
    Observable<GeneralEntity<BaseBean>> confirmSign(@Body ConfirmSignForm form);

    @POST("/v1_order_return/cancelOrder")
    Observable<GeneralEntity<BaseBean>> cancelOrder(@Body CancelfOrderForm form);

    /**
     * Same payList path and PayListForm body as OrderListApi.getPayList.
     */
    @POST("/v1_pay_index/payList")
    Observable<GeneralEntity<PayListBean>> getPayList(@Body PayListForm form);
}

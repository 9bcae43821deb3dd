/*
 * Declares the Retrofit POST endpoints behind the order list: the order list itself, marketing
 * types, confirmSign, the pay list, cancelling an order and changeAddress. Each call returns an
 * RxJava Observable of a GeneralEntity wrapping its response bean, so callers unwrap the server
 * result before use.
 */
package orderlist.api;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.order.orderlist.model.OrderCancelForm;
import com.telrozo.hanwei.business.order.orderlist.model.OrderConfirmTackForm;
import com.telrozo.hanwei.business.order.orderlist.model.OrderListBean;
import com.telrozo.hanwei.business.order.orderlist.model.OrderListForm;
import com.telrozo.hanwei.business.order.orderlist.model.OrderSelectBean;
import com.telrozo.hanwei.business.order.orderlist.model.OrderUpdateAddressForm;
import com.telrozo.hanwei.business.order.orderlist.model.PayListBean;
import com.telrozo.hanwei.business.order.orderlist.model.PayListForm;
import com.telrozo.hanwei.business.usercenter.userinfo.model.UserInfoTrainBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderListApi {

    @POST("/v1_order_index/orderList")
    Observable<GeneralEntity<OrderListBean>> getOrderList(@Body OrderListForm form);

    /**
     * Takes no request body, unlike the other calls here.
     */
    @POST("/v1_dict_index/getMarketingTypeForSearch")
    Observable<GeneralEntity<OrderSelectBean>> getMarketingTypes();

    /**
     * Same confirmSign path as OrderDetailApi, but with OrderConfirmTackForm as the body.
     */
    @POST("/v1_order_index/confirmSign")
    Observable<GeneralEntity<BaseBean>> confirmSign(@Body OrderConfirmTackForm form);

    @POST("/v1_pay_index/payList")
    Observable<GeneralEntity<PayListBean>> getPayList(@Body PayListForm form);

    @POST("/v1_order_return/cancelOrder")
    Observable<GeneralEntity<BaseBean>> cancelOrder(@Body OrderCancelForm form);

    /**
     * The response is typed as UserInfoTrainBean from the usercenter package rather than an order
     * model.
     */
    @POST("/v1_of_index/changeAddress")
    Observable<GeneralEntity<UserInfoTrainBean>> changeAddress(@Body OrderUpdateAddressForm form);
}

/*
 * Retrofit interface for customised orders. Each method sends its form as the JSON body of a POST
 * and returns an Observable wrapping the reply in a GeneralEntity; with Retrofit's RxJava adapter
 * nothing is sent until it is subscribed.
 */
package app.order.customize.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.order.customizeorderlist.model.CustomizeOrderListBean;
import com.telrozo.hanwei.business.order.customizeorderlist.model.CustomizeOrderListForm;
import com.telrozo.hanwei.business.order.customizeorderlist.model.CustomizeOrderPayListForm;
import com.telrozo.hanwei.business.order.customizeorderlist.model.OrderNickNameBean;
import com.telrozo.hanwei.business.order.customizeorderlist.model.OrderNickNameForm;
import com.telrozo.hanwei.business.order.customizeorderlist.model.UpdateNpNameBean;
import com.telrozo.hanwei.business.order.customizeorderlist.model.UpdateNpNameFrom;
import com.telrozo.hanwei.business.order.customizeorderlist.model.UpdatePdTimeBean;
import com.telrozo.hanwei.business.order.customizeorderlist.model.UpdatePdTimeFrom;
import com.telrozo.hanwei.business.order.orderlist.model.OrderListBean;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 定制订单 API: the customised orders with their sub-orders, the unpaid ones (the order list with
 * is_gene), the nutrition package name and the delivery time of a sub-order.
 */
public interface CustomizeOrderApi {

    /**
     * The customised orders with their sub-orders, under the /v1_order_gene path.
     */
    @POST("/v1_order_gene/orderList")
    Observable<GeneralEntity<CustomizeOrderListBean>> getCustomizeOrderList(@Body CustomizeOrderListForm form);

    /**
     * Uses the general /v1_order_index order list with its own form and returns the general
     * OrderListBean, not a customised bean.
     */
    @POST("/v1_order_index/orderList")
    Observable<GeneralEntity<OrderListBean>> getOrderPayList(@Body CustomizeOrderPayListForm form);

    /**
     * Reads the nutrition package name of a sub-order.
     */
    @POST("/v1_order_gene/getNpName")
    Observable<GeneralEntity<OrderNickNameBean>> getOrderNickName(@Body OrderNickNameForm form);

    /**
     * Changes a sub-order's delivery time; the reply is an UpdatePdTimeBean.
     */
    @POST("/v1_order_gene/updatePdTime")
    Observable<GeneralEntity<UpdatePdTimeBean>> updatePdTime(@Body UpdatePdTimeFrom form);

    /**
     * Renames the nutrition package of a sub-order; the reply is an UpdateNpNameBean.
     */
    @POST("/v1_order_gene/updateNpName")
    Observable<GeneralEntity<UpdateNpNameBean>> updateNpName(@Body UpdateNpNameFrom form);
}

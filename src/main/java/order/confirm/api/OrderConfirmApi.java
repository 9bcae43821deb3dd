/*
 * Declares the Retrofit POST endpoints for order confirmation: loading the product list to
 * confirm, creating the order and matching coupons to it. Each one sends its form as the request
 * body and returns an RxJava Observable of a GeneralEntity wrapping the result bean.
 */
package order.confirm.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.order.confirmorder.model.MatchCouponBean;
import com.telrozo.hanwei.business.order.confirmorder.model.MatchCouponForm;
import com.telrozo.hanwei.business.order.confirmorder.model.OrderConfirmBean;
import com.telrozo.hanwei.business.order.confirmorder.model.OrderConfirmForm;
import com.telrozo.hanwei.business.order.confirmorder.model.OrderCreatBean;
import com.telrozo.hanwei.business.order.confirmorder.model.OrderCreateForm;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Body;

public interface OrderConfirmApi {
    @POST("/v1_order_index/confirmProList")
    Observable<GeneralEntity<OrderConfirmBean>> confirmProducts(@Body OrderConfirmForm requestForm);

    @POST("/v1_order_index/addOrder")
    Observable<GeneralEntity<OrderCreatBean>> createOrder(@Body OrderCreateForm requestForm);

    @POST("/coupon/v1/myCoupon/getMatchCoupons")
    Observable<GeneralEntity<MatchCouponBean>> matchCoupons(@Body MatchCouponForm requestForm);
}

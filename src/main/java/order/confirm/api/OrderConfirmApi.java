package order.confirm.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.order.confirmorder.model.MatchCouponBean;
import com.telrozo.hanwei.business.order.confirmorder.model.MatchCouponForm;
import com.telrozo.hanwei.business.order.confirmorder.model.OrderConfirmBean;
import com.telrozo.hanwei.business.order.confirmorder.model.OrderConfirmForm;
import com.telrozo.hanwei.business.order.confirmorder.model.OrderCreatBean;
import com.telrozo.hanwei.business.order.confirmorder.model.OrderCreateForm;

import f.a.i_2;

import l.c0.l_2;

/**
 * Endpoints for order confirmation. Each takes its form as the only argument and returns the
 * payload wrapped in GeneralEntity. Instances are meant to come from ServiceFactory.create.
 */
public interface OrderConfirmApi {
    @l_2("/v1_order_index/confirmProList")
    i_2<GeneralEntity<OrderConfirmBean>> confirmProducts(@l.c0.a_2 OrderConfirmForm requestForm);

    @l_2("/v1_order_index/addOrder")
    i_2<GeneralEntity<OrderCreatBean>> createOrder(@l.c0.a_2 OrderCreateForm requestForm);

    /**
     * This path has a different shape from the two order endpoints above.
     */
    @l_2("/coupon/v1/myCoupon/getMatchCoupons")
    i_2<GeneralEntity<MatchCouponBean>> matchCoupons(@l.c0.a_2 MatchCouponForm requestForm);
}

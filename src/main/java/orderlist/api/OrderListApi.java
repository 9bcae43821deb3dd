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

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * Endpoints for the order list screen. Most calls take a single form object.
 */
public interface OrderListApi {

    @l_2("/v1_order_index/orderList")
    i_2<GeneralEntity<OrderListBean>> getOrderList(@a_2 OrderListForm form);

    /**
     * The only call here without a form argument.
     */
    @l_2("/v1_dict_index/getMarketingTypeForSearch")
    i_2<GeneralEntity<OrderSelectBean>> getMarketingTypes();

    /**
     * Same path as OrderDetailApi.confirmSign, but it sends OrderConfirmTackForm instead of
     * ConfirmSignForm.
     */
    @l_2("/v1_order_index/confirmSign")
    i_2<GeneralEntity<BaseBean>> confirmSign(@a_2 OrderConfirmTackForm form);

    @l_2("/v1_pay_index/payList")
    i_2<GeneralEntity<PayListBean>> getPayList(@a_2 PayListForm form);

    @l_2("/v1_order_return/cancelOrder")
    i_2<GeneralEntity<BaseBean>> cancelOrder(@a_2 OrderCancelForm form);

    /**
     * The response type is UserInfoTrainBean, not BaseBean like the other write calls.
     */
    @l_2("/v1_of_index/changeAddress")
    i_2<GeneralEntity<UserInfoTrainBean>> changeAddress(@a_2 OrderUpdateAddressForm form);
}

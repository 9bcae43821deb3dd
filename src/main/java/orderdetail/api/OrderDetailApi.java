package orderdetail.api;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.order.orderdetail.api.CancelfOrderForm;
import com.telrozo.hanwei.business.order.orderdetail.api.ConfirmSignForm;
import com.telrozo.hanwei.business.order.orderdetail.api.OrderDetailForm;
import com.telrozo.hanwei.business.order.orderdetail.model.OrderDetailBean;
import com.telrozo.hanwei.business.order.orderlist.model.PayListBean;
import com.telrozo.hanwei.business.order.orderlist.model.PayListForm;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * Endpoints for the order detail screen. Each call sends a single form object and returns its
 * payload wrapped in GeneralEntity.
 */
public interface OrderDetailApi {

    @l_2("v1_order_index/orderDetail")
    i_2<GeneralEntity<OrderDetailBean>> getOrderDetail(@a_2 OrderDetailForm form);

    @l_2("/v1_order_index/confirmSign")
    i_2<GeneralEntity<BaseBean>> confirmSign(@a_2 ConfirmSignForm form);

    /**
     * Cancelling goes through the order-return path, not v1_order_index.
     */
    @l_2("/v1_order_return/cancelOrder")
    i_2<GeneralEntity<BaseBean>> cancelOrder(@a_2 CancelfOrderForm form);

    /**
     * Same path as OrderListApi.getPayList, taking the same PayListForm.
     */
    @l_2("/v1_pay_index/payList")
    i_2<GeneralEntity<PayListBean>> getPayList(@a_2 PayListForm form);
}

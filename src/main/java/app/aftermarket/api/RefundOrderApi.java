package app.aftermarket.api;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.aftermarket.aftermarketlist.api.CancelReturnOrderForm;
import com.telrozo.hanwei.business.aftermarket.aftermarketlist.api.RefundAfterMarketForm;
import com.telrozo.hanwei.business.aftermarket.aftermarketlist.model.RefundAfterMarketBean;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * Created through ServiceFactory.createService. Both calls share the /v1_order_return path prefix.
 */
public interface RefundOrderApi {

    /**
     * 退货订单列表
     *
     * @param form 表单
     * @return 退货订单列表
     */
    @l_2("/v1_order_return/returnOrderList")
    i_2<GeneralEntity<RefundAfterMarketBean>> fetchReturnOrders(@a_2 RefundAfterMarketForm form);


    /**
     * 取消退货订单接口
     *
     * @param form 表单
     * @return 操作结果
     */
    @l_2("/v1_order_return/cancelReturnOrder")
    i_2<GeneralEntity<BaseBean>> cancelReturnOrder(@a_2 CancelReturnOrderForm form);
}

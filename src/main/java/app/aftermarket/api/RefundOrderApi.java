package app.aftermarket.api;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.aftermarket.aftermarketlist.api.CancelReturnOrderForm;
import com.telrozo.hanwei.business.aftermarket.aftermarketlist.api.RefundAfterMarketForm;
import com.telrozo.hanwei.business.aftermarket.aftermarketlist.model.RefundAfterMarketBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Created through ServiceFactory.create. Both calls share the /v1_order_return path prefix.
 */
public interface RefundOrderApi {

    /**
     * 退货订单列表
     *
     * @param form 表单
     * @return 退货订单列表
     */
    @POST("/v1_order_return/returnOrderList")
    Observable<GeneralEntity<RefundAfterMarketBean>> fetchReturnOrders(@Body RefundAfterMarketForm form);


    /**
     * 取消退货订单接口
     *
     * @param form 表单
     * @return 操作结果
     */
    @POST("/v1_order_return/cancelReturnOrder")
    Observable<GeneralEntity<BaseBean>> cancelReturnOrder(@Body CancelReturnOrderForm form);
}

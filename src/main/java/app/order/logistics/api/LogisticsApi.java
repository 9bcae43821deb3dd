package app.order.logistics.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.order.logistics.api.GetExpressInfoForm;
import com.telrozo.hanwei.business.order.logistics.model.OrderLogisticsDetailBean;
import com.telrozo.hanwei.business.order.logistics.model.OrderLogisticsDetailForm;
import com.telrozo.hanwei.business.order.logistics.model.OrderLogisticsListBean;
import com.telrozo.hanwei.business.order.logistics.model.OrderLogisticsListForm;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * All three endpoints wrap their payload in GeneralEntity. getExpress and
 * getExpressInfoByExpressNo return the same detail bean, which lets LogisticsViewModel feed both
 * into one LiveData.
 */
public interface LogisticsApi {

    /**
     * 物流列表
     */
    @l_2("/v1_order_index/deliveryPackage")
    i_2<GeneralEntity<OrderLogisticsListBean>> getDeliveryPackage(@a_2 OrderLogisticsListForm queryForm);

    /**
     * 获取物流详情
     */
    @l_2("/v1_order_index/getExpress")
    i_2<GeneralEntity<OrderLogisticsDetailBean>> getExpress(@a_2 OrderLogisticsDetailForm queryForm);

    /**
     * 根据快递单号获取物流详情
     */
    @l_2("/v1_order_index/getExpressInfoByExpressno")
    i_2<GeneralEntity<OrderLogisticsDetailBean>> getExpressInfoByExpressNo(@a_2 GetExpressInfoForm queryForm);

}

package com.telrozo.hanwei.business.udesk.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.udesk.model.ReqUdeskOrderListForm;
import com.telrozo.hanwei.business.udesk.model.UdeskOrderListBean;
import com.telrozo.hanwei.business.udesk.model.UdeskUserInfoBean;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * The form passed here is the only argument. The reply comes wrapped in GeneralEntity around
 * UdeskOrderListBean.
 */
public interface UdeskApi {
    /**
     * 获取订单列表
     */
    @l_2("/v1_order_index/onlineSeviceOrderSubList")
    i_2<GeneralEntity<UdeskOrderListBean>> getOrderList(@a_2 ReqUdeskOrderListForm reqForm);

    /**
     * 获取购买用户信息
     */
    @l_2("/v1_user_my/getPhone")
    i_2<GeneralEntity<UdeskUserInfoBean>> getPhone();
}

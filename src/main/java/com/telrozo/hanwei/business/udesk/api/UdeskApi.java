/*
 * Declares two POST endpoints for Retrofit; each returns an RxJava Observable whose item wraps the
 * reply bean in GeneralEntity.
 */
package com.telrozo.hanwei.business.udesk.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.udesk.model.ReqUdeskOrderListForm;
import com.telrozo.hanwei.business.udesk.model.UdeskOrderListBean;
import com.telrozo.hanwei.business.udesk.model.UdeskUserInfoBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UdeskApi {
    /**
     * 获取订单列表
     */
    @POST("/v1_order_index/onlineSeviceOrderSubList")
    Observable<GeneralEntity<UdeskOrderListBean>> getOrderList(@Body ReqUdeskOrderListForm reqForm);

    /**
     * 获取购买用户信息
     */
    @POST("/v1_user_my/getPhone")
    Observable<GeneralEntity<UdeskUserInfoBean>> getPhone();
}

/*
 * Retrofit interface for the customer list screens: the customer list, the customer years,
 * consumption records, the customer count, red-node data and the placement count. Methods that
 * take a form POST it as the request body, while getCustomYear, getCustomerCount and
 * placementNumber have no body parameter. Each returns an Observable of the server's GeneralEntity
 * wrapper, and as with any Retrofit Observable, no request is sent until it is subscribed.
 */
package e.m.a.q.c0.e.customerapi;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.customer.model.ConsumptionListBean;
import com.telrozo.hanwei.business.usercenter.customer.model.CustomYearListBean;
import com.telrozo.hanwei.business.usercenter.customer.model.CustomerCountBean;
import com.telrozo.hanwei.business.usercenter.customer.model.CustomerListBean;
import com.telrozo.hanwei.business.usercenter.customer.model.CustomerManagementRedNodeBean;
import com.telrozo.hanwei.business.usercenter.customer.model.PlacementNumberBean;
import com.telrozo.hanwei.business.usercenter.customer.model.ReqConsumptionListForm;
import com.telrozo.hanwei.business.usercenter.customer.model.ReqCustomerListForm;
import com.telrozo.hanwei.business.usercenter.customer.model.ReqRedNodeListForm;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 我的客户数据相关
 */
public interface CustomerListApi {

    //我的顾客列表
    @POST("/v2_user_customer/customerlist")
    Observable<GeneralEntity<CustomerListBean>> customerList(@Body ReqCustomerListForm data);

    //获取用户顾客年度
    @POST("/v1_user_customer/getUserCustomYear")
    Observable<GeneralEntity<CustomYearListBean>> getCustomYear();

    //顾客消费列表
    @POST("/v2_user_customer/consumptionList")
    Observable<GeneralEntity<ConsumptionListBean>> consumptionList(@Body ReqConsumptionListForm data);

    //获取到用户我的顾客数量
    @POST("/v1_user_customer/getCustomerCount")
    Observable<GeneralEntity<CustomerCountBean>> getCustomerCount();

    /**
     * Posts a ReqRedNodeListForm and returns a CustomerManagementRedNodeBean, under the same
     * v1_user_customer path as the year and count endpoints.
     */
    @POST("/v1_user_customer/redNode")
    Observable<GeneralEntity<CustomerManagementRedNodeBean>> redNodeList(@Body ReqRedNodeListForm data);


    //安置数量
    @POST("/v1_user_index/placementSubordinateNumber")
    Observable<GeneralEntity<PlacementNumberBean>> placementNumber();

}

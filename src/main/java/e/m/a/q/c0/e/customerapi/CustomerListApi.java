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

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * 我的客户数据相关
 */
public interface CustomerListApi {

    //我的顾客列表
    @l_2("/v2_user_customer/customerlist")
    i_2<GeneralEntity<CustomerListBean>> customerList(@a_2 ReqCustomerListForm data);

    //获取用户顾客年度
    @l_2("/v1_user_customer/getUserCustomYear")
    i_2<GeneralEntity<CustomYearListBean>> getCustomYear();

    //顾客消费列表
    @l_2("/v2_user_customer/consumptionList")
    i_2<GeneralEntity<ConsumptionListBean>> consumptionList(@a_2 ReqConsumptionListForm data);

    //获取到用户我的顾客数量
    @l_2("/v1_user_customer/getCustomerCount")
    i_2<GeneralEntity<CustomerCountBean>> getCustomerCount();

    /**
     * Like customerList and consumptionList, this call takes a request form, while getCustomYear,
     * getCustomerCount and placementNumber take none. The paths mix v1_ and v2_ prefixes and a
     * separate index path, so each call's path must stay as written.
     */
    @l_2("/v1_user_customer/redNode")
    i_2<GeneralEntity<CustomerManagementRedNodeBean>> redNodeList(@a_2 ReqRedNodeListForm data);


    //安置数量
    @l_2("/v1_user_index/placementSubordinateNumber")
    i_2<GeneralEntity<PlacementNumberBean>> placementNumber();

}

package e.m.a.q.c0.e.b.detailapi;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.customer.customerdetail.model.CustomerDetailBean;
import com.telrozo.hanwei.business.usercenter.customer.customerdetail.model.EditCustomerNameBean;
import com.telrozo.hanwei.business.usercenter.customer.customerdetail.model.EditCustomerNameForm;
import com.telrozo.hanwei.business.usercenter.customer.customerdetail.model.ReqCustomerDetailForm;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * Calls for a single customer. Both take a form and return their bean wrapped in GeneralEntity,
 * which CustomerDetailViewModel receives through GeneralObserverSubscriber.
 */
public interface CustomerDetailApi {

    //我的顾客详情
    @l_2("/v1_user_customer/customDetail")
    i_2<GeneralEntity<CustomerDetailBean>> customDetail(@a_2 ReqCustomerDetailForm reqCustomerDetailForm);

    //修改顾客昵称
    @l_2("/v1_user_customer/editNickname")
    i_2<GeneralEntity<EditCustomerNameBean>> editNickname(@a_2 EditCustomerNameForm reqRedNodeListForm);

}

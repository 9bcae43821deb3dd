/*
 * Retrofit interface for the customer detail screen's two server calls, loading one customer's
 * details and changing that customer's nickname. Each method POSTs its form as the request body
 * and returns an RxJava Observable of the server's GeneralEntity wrapper, which
 * CustomerDetailViewModel obtains through ServiceFactory and subscribes to.
 */
package e.m.a.q.c0.e.b.detailapi;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.customer.customerdetail.model.CustomerDetailBean;
import com.telrozo.hanwei.business.usercenter.customer.customerdetail.model.EditCustomerNameBean;
import com.telrozo.hanwei.business.usercenter.customer.customerdetail.model.EditCustomerNameForm;
import com.telrozo.hanwei.business.usercenter.customer.customerdetail.model.ReqCustomerDetailForm;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CustomerDetailApi {

    //我的顾客详情
    @POST("/v1_user_customer/customDetail")
    Observable<GeneralEntity<CustomerDetailBean>> customDetail(@Body ReqCustomerDetailForm reqCustomerDetailForm);

    //修改顾客昵称
    @POST("/v1_user_customer/editNickname")
    Observable<GeneralEntity<EditCustomerNameBean>> editNickname(@Body EditCustomerNameForm reqRedNodeListForm);

}

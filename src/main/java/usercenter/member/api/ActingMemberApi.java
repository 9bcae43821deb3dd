/*
 * Declares two Retrofit POST endpoints, a validator and a login. Each sends its form as the
 * request body and returns an Observable of GeneralEntity wrapping the response bean.
 */
package usercenter.member.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.member.model.ActingMemberLoginBean;
import com.telrozo.hanwei.business.usercenter.member.model.ActingMemberLoginForm;
import com.telrozo.hanwei.business.usercenter.member.model.ActingMemberValidatorBean;
import com.telrozo.hanwei.business.usercenter.member.model.ActingMemberValidatorRequestForm;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 代理会员的校验与登录接口
 */
public interface ActingMemberApi {

    /**
     * Called from ActingMemberViewModel.validate, which turns this Observable into the
     * validatorResult LiveData.
     */
    @POST("/v1_user_acting/validator")
    Observable<GeneralEntity<ActingMemberValidatorBean>> validate(@Body ActingMemberValidatorRequestForm requestForm);

    /**
     * Called from ActingMemberViewModel.login with the login form as the body.
     */
    @POST("/v1_user_acting/login")
    Observable<GeneralEntity<ActingMemberLoginBean>> login(@Body ActingMemberLoginForm loginForm);
}

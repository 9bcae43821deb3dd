package login.api;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.login.api.LoginBySelectUserIdForm;
import com.telrozo.hanwei.business.login.api.LoginBySmsForm;
import com.telrozo.hanwei.business.login.api.LoginByWeChatForm;
import com.telrozo.hanwei.business.login.api.SmsAuthCodeForm;
import com.telrozo.hanwei.business.login.api.WeChatBindLoginForm;
import com.telrozo.hanwei.business.login.model.LoginBySelectUserIdBean;
import com.telrozo.hanwei.business.login.model.LoginBySmsBean;
import com.telrozo.hanwei.business.login.model.LoginByWeChatBean;
import com.telrozo.hanwei.business.login.model.WeChatBindLoginBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 登录接口
 */
public interface LoginApi {

    /**
     *  短信验证码登录
     */
    @POST("/v1_user_login/loginBySms")
    Observable<GeneralEntity<LoginBySmsBean>> loginBySms(@Body LoginBySmsForm smsAuthCodeForm);

    /**
     * 根据用户选择的id登录
     */
    @POST("/v1_user_login/selectUserIDLogin")
    Observable<GeneralEntity<LoginBySelectUserIdBean>> selectUserIdLogin(@Body LoginBySelectUserIdForm smsAuthCodeForm);

    /**
     * 发送验证码
     */
    @POST("/v1_sms_index/getSmsCode")
    Observable<GeneralEntity<BaseBean>> getSmsCode(@Body SmsAuthCodeForm listForm);

    /**
     * 微信登录
     */
    @POST("/v1_user_login/weChatLogin")
    Observable<GeneralEntity<LoginByWeChatBean>> weChatLogin(@Body LoginByWeChatForm listForm);

    /**
     * 微信或手机绑定登录
     */
    @POST("/v1_user_login/weChatOrPhoneBindLogin")
    Observable<GeneralEntity<WeChatBindLoginBean>> weChatBindLogin(@Body WeChatBindLoginForm listForm);

    /**
     * 获取用戶注冊协议
     */
    @POST("/v1_mqjuser_agree/index")
    Observable<GeneralEntity<BaseBean>> getUserAgreement();

}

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

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * 登录接口
 */
public interface LoginApi {

    /**
     *  短信验证码登录
     */
    @l_2("/v1_user_login/loginBySms")
    i_2<GeneralEntity<LoginBySmsBean>> loginBySms(@a_2 LoginBySmsForm smsAuthCodeForm);

    /**
     * 根据用户选择的id登录
     */
    @l_2("/v1_user_login/selectUserIDLogin")
    i_2<GeneralEntity<LoginBySelectUserIdBean>> selectUserIdLogin(@a_2 LoginBySelectUserIdForm smsAuthCodeForm);

    /**
     * 发送验证码
     */
    @l_2("/v1_sms_index/getSmsCode")
    i_2<GeneralEntity<BaseBean>> getSmsCode(@a_2 SmsAuthCodeForm listForm);

    /**
     * 微信登录
     */
    @l_2("/v1_user_login/weChatLogin")
    i_2<GeneralEntity<LoginByWeChatBean>> weChatLogin(@a_2 LoginByWeChatForm listForm);

    /**
     * 微信或手机绑定登录
     */
    @l_2("/v1_user_login/weChatOrPhoneBindLogin")
    i_2<GeneralEntity<WeChatBindLoginBean>> weChatBindLogin(@a_2 WeChatBindLoginForm listForm);

    /**
     * 获取用戶注冊协议
     */
    @l_2("/v1_mqjuser_agree/index")
    i_2<GeneralEntity<BaseBean>> getUserAgreement();

}

/*
 * Runs the login screen. Tapping tv_login or iv_wx_login shows a progress dialog and sends a
 * WeChat authorization request. The code from that request comes back as a WXLoginEvent.
 * getProfiles then looks up the profiles tied to that code: a single profile leads to login, and
 * several profiles open a selection screen. login saves the user, opens either phone binding or
 * the main screen, and posts LoginSuccessEvent; this activity receives that event too and
 * finishes. A separate test login is shown only when a version check against the server returns
 * true. All of these steps share one ProgressDialog, which each request cancels in its onFinish.
 */
package com.telrozo.hanwei.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrozo.hanwei.IntentManager;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.BaseProfilesBean;
import com.telrozo.hanwei.bean.UserBean;
import com.telrozo.hanwei.bean.event.LoginSuccessEvent;
import com.telrozo.hanwei.bean.event.WXLoginEvent;
import com.telrozo.hanwei.http.UserApi;
import com.telrozo.hanwei.http.interceptor.MyCallBack;
import com.telrozo.hanwei.util.AppManager;
import com.telrozo.hanwei.util.RetrofitUtil;
import com.telrozo.hanwei.util.SPUtil;
import com.telrozo.hanwei.util.Utils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * @类名 LoginHWSCActivity
 * @说明  登陆页
 **/

public class LoginHWSCActivity extends BaseActivity {

    /**
     * App id passed to WXAPIFactory in initData.
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private IWXAPI wxapi;  //第三方登陆
    /**
     * One dialog is shared by every login step. It is shown on click or in login, and cancelled in
     * onFinish callbacks, onBackPressed and onClosed.
     */
    private ProgressDialog loginPD;
    /**
     * The Retrofit API is created when the field is initialised, so it is ready before onCreate.
     */
    private UserApi mUserApi = RetrofitUtil.createApi(UserApi.class);
    @BindView(R.id.tv_login_test)
    TextView tvTestLogin;

    @Override
    protected int getChileLayout() {
        return R.layout.activity_login_hwsc;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both window calls run before super.onCreate because requestWindowFeature must be called
        // before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initConfig() {
        statusBarColor = R.color.white;
    }

    @Override
    protected void initView() {
        initLoginDialog();
    }

    @Override
    protected void initData() {
        wxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        //查询是否是测试环境
        String version = Utils.getVersion(this);
        // The server gets the app version and answers with a Boolean flag: true shows the
        // test-login entry and false hides it. A failed request also hides it.
        mUserApi.getVersion(version).enqueue(new MyCallBack<BaseCallModel<Boolean>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<Boolean>> response) {
                if (response != null && response.body()!=null) {
                    //这个Result为true显示测试登陆，False则不显示
                    Boolean isShow = response.body().getData();
                    tvTestLogin.setVisibility(isShow?View.VISIBLE:View.GONE);
                }
            }

            @Override
            public void onFail(String msg) {
                tvTestLogin.setVisibility(View.GONE);
            }
        });
    }

    private void testLogin(){

        // Logs in with fixed credentials. On success it saves the user and opens the main screen.
        // onFinish cancels the dialog whether the call succeeded or failed.
        mUserApi.login_auth_code("12345678901", "MOBILE_PHONE", "111111").enqueue(new MyCallBack<BaseCallModel<UserBean>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<UserBean>> response) {
                UserBean userBean = response.body().getData();
                SPUtil.saveUserInfo(LoginHWSCActivity.this,userBean);
                IntentManager.toMainUIActivity(LoginHWSCActivity.this);
            }

            @Override
            public void onFail(String msg) {
                showToast("登录失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (loginPD.isShowing()) {
                    loginPD.cancel();
                }
            }
        });
    }

    private void initLoginDialog() {
        loginPD = new ProgressDialog(this);
        loginPD.setMessage(getString(R.string.login_ing));
    }

    /**
     * tv_login has no break of its own, so it falls through and shares the WeChat branch with
     * iv_wx_login.
     */
    @OnClick({R.id.iv_wx_login, R.id.tv_login,R.id.tv_login_test})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
            case R.id.iv_wx_login:
                loginPD.show();
                SendAuth.Req req = new SendAuth.Req();
                // WeChat returns the state value unchanged in its response.
                req.scope = "snsapi_userinfo";
                req.state = "xxxx";
                // The result arrives asynchronously; the auth code comes back as a WXLoginEvent
                // handled in wxLogin.
                wxapi.sendReq(req);  //请求微信授权获取code
                break;
            case R.id.tv_login_test:
                loginPD.show();
                testLogin();
        }
    }

    /**
     * authToken is the profile bean's cpToken, cpId is the chosen profile's id, and code is the
     * WeChat auth code. getProfiles calls this when exactly one profile exists.
     */
    private void login(String authToken, String cpId, String code) {

        if (loginPD != null) {
            loginPD.show();
        }
        mUserApi.login_wx("CUSTOMER_PROFILE", authToken, cpId, code).enqueue(new MyCallBack<BaseCallModel<UserBean>>(this) {

            @Override
            public void onSuccess(Response<BaseCallModel<UserBean>> response) {
                UserBean bean = response.body().getData();
                SPUtil.saveUserInfo(LoginHWSCActivity.this, bean);
                // A null or empty phone sends the user to phone binding; otherwise the main screen
                // opens. In both cases LoginSuccessEvent is posted, and wxLoginSuccess answers it
                // by finishing this screen.
                if (TextUtils.isEmpty(bean.getPhone())) {
                    IntentManager.toBindPhoneActivity(LoginHWSCActivity.this,bean);
                } else {
                    IntentManager.toMainUIActivity(LoginHWSCActivity.this);
                }
                EventBus.getDefault().post(new LoginSuccessEvent());
            }

            @Override
            public void onFail(String msg) {
                showToast("登录失败");
            }

            @Override
            public void onFinish() {
                if (loginPD.isShowing()) {
                    loginPD.cancel();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the dialog is made cancelable and dismissed, and
        // AppManager closes every activity it tracks.
        loginPD.setCancelable(true);
        if (loginPD != null && loginPD.isShowing()) {
            loginPD.dismiss();
        }
        AppManager.getAppManager().finishAllActivity();
    }

    /**
     * Runs on the main thread for any LoginSuccessEvent, including the one login posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLoginSuccess(LoginSuccessEvent event) {
        finish();
    }

    /**
     * EventBus 微信登录回调
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLogin(WXLoginEvent event) {
        final String code = event.getCode();
        // A null or empty code means the WeChat login failed: the dialog is cancelled and a
        // failure toast is shown.
        if (TextUtils.isEmpty(code)) {  //微信登录失败
            if (loginPD.isShowing()) {
                loginPD.cancel();
            }
            showToast(getString(R.string.wx_login_fail));

        } else {

            getProfiles(code);
        }
    }

    private void getProfiles(final String code) {
        mUserApi.getProfiles(code).enqueue(new MyCallBack<BaseCallModel<BaseProfilesBean>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<BaseProfilesBean>> response) {
                BaseProfilesBean bean = response.body().getData();
                // The code is stored on the bean so it goes with the bean to the selection screen.
                bean.setCode(code);
                List<BaseProfilesBean.Profiles> profiles = bean.getProfiles();
                // A null or empty profile list shows a toast. For example, two profiles open the
                // selection screen, and exactly one goes straight to login.
                if (profiles != null && !profiles.isEmpty()) {
                    if (profiles.size() > 1) {
                        IntentManager.toSelectedUserActivity(LoginHWSCActivity.this, bean);
                    } else {
                        login(bean.getCpToken(), profiles.get(0).getCpId(), code);
                    }

                } else {

                    showToast("获取用户信息失败");
                }
            }

            @Override
            public void onFail(String msg) {
                showToast("获取用户信息失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (loginPD != null && loginPD.isShowing()) {
                    loginPD.cancel();
                }
            }
        });
    }

    /**
     * Base-class hook; the dialog is cancelled so it does not outlive the screen.
     */
    @Override
    protected void onClosed() {
        super.onClosed();
        if (loginPD.isShowing()) {
            loginPD.cancel();
        }
    }
}

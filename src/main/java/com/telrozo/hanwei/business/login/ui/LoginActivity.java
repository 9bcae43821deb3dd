/*
 * Drives a login screen that offers SMS-code login and WeChat authorization, switching one card
 * between phone entry, WeChat, account selection and bind-phone states by toggling layout
 * visibility. Click handlers validate input and call LoginViewModel with an error callback.
 * Successful results come back through the LiveData observers registered in initContent. Shared
 * fields carry state between these steps: isBindingWeChat picks the SMS scene and the confirm
 * branch, signature carries a server value from one result into the next request, and
 * selectedUserId is written by the account list adapter. Each path that yields a token ends in
 * loginWithToken, which stores the token and then loads user info.
 */
package com.telrozo.hanwei.business.login.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.base.ui.nonetwork.CommonNoNetWorkFragment;
import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.aldetec.hanwei.common.widgets.PhoneEditText;
import com.aldetec.hanwei.common.widgets.spannabletextview.SpannableTextView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.login.LoginActionCancelEventBean;
import com.telrozo.hanwei.business.login.LoginEventBusBean;
import com.telrozo.hanwei.business.login.api.LoginBySelectUserIdForm;
import com.telrozo.hanwei.business.login.api.LoginBySmsForm;
import com.telrozo.hanwei.business.login.api.LoginByWeChatForm;
import com.telrozo.hanwei.business.login.api.SmsAuthCodeForm;
import com.telrozo.hanwei.business.login.api.WeChatBindLoginForm;
import com.telrozo.hanwei.business.login.model.LoginBySmsBean;
import com.telrozo.hanwei.business.login.model.LoginBySmsNewBean;
import com.telrozo.hanwei.business.login.model.LoginByWeChatBean;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.titlebar.TitleBarFactory;
import app.main.ActivityStack;
import app.usercenter.mine.viewmodel.UserCenterViewModel;
import app.login.viewmodel.LoginViewModel;
import app.web.AboutUsUrls;
import login.listener.AccountInputWatcher;
import login.listener.LoginUserInfoObserver;
import login.listener.PhoneInputWatcher;
import login.listener.PrivacyPolicyClickListener;
import common.rx.RxHelper;
import app.common.ui.widget.text.span.SpanInfo;
import app.common.ui.widget.text.span.SpanInfo.SegmentStyle;
import app.account.TokenHolder;
import common.util.IdCardUtils;
import app.util.ServiceFactory;
import app.main.KeyboardHeightWatcher;
import app.common.util.SpHelper;
import app.lib.util.statusbar.StatusBarUtils;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/view/login")
public class LoginActivity extends BaseActivity {

    /**
     * Filled by the generated injector from the "key_to_main" extra. When true, login success
     * navigates to the main page, and opening this screen finishes the other activities.
     */
    @Autowired(name = "key_to_main")
    public boolean toMainPage;
    /**
     * Filled from the "key_error_msg" extra. It is shown once at startup, and only when toMainPage
     * is true.
     */
    @Autowired(name = "key_error_msg")
    public String errorMessage;
    public AppCompatTextView getSmsCodeButton;
    public IWXAPI wxApi;
    public PhoneEditText phoneEditText;
    public LoginViewModel loginViewModel;
    public UserCenterViewModel bindViewModel;
    public AppCompatTextView confirmButton;
    public AppCompatEditText smsCodeEditText;
    public CardView cardView;
    public ConstraintLayout mainLayout;
    public ConstraintLayout wechatLayout;
    public ConstraintLayout bindPhoneLayout;
    public ConstraintLayout userSelectLayout;
    public AppCompatTextView bindTitleText;
    public View rootView;
    public IconFontTextView smsClearIcon;
    public IconFontTextView clearPhoneIcon;
    public String phoneNumber;
    public String smsCode;
    /**
     * Used by the keyboard layout listener as the "card is shifted up" flag, so the card animates
     * back down only once after the keyboard closes.
     */
    public boolean isSelectingUser;
    public boolean agreementAccepted;
    /**
     * When true, the SMS request uses the "wx_bind_phone" scene and the confirm button submits a
     * WeChat bind form instead of an SMS login. resetSmsState and the list-selection branches set
     * it.
     */
    public boolean isBindingWeChat;
    /**
     * Blocks repeated code requests until the countdown observer reports 0 or resetSmsState clears
     * it.
     */
    public boolean smsCodeSent;
    /**
     * Server-issued value copied from a login result and sent back in the bind or select-user
     * request that follows it.
     */
    public String signature;
    public UserListAdapter userAdapter;
    /**
     * Written only while the adapter binds the row at selectedPosition. The confirm-connect button
     * sends whatever value it holds.
     */
    public long selectedUserId;
    /**
     * Kept so resetSmsState can dispose the running countdown subscription when the screen changes
     * state.
     */
    public Disposable countdownDisposable;

    /**
     * Static bridge so the anonymous OnErrorListener in loginWithToken can end the login on this
     * activity.
     */
    public static void finishLogin(LoginActivity activity) {
        activity.notifyLoginSuccess();
    }

    @Override
    public void initContent() {
        StatusBarUtils.setTranslucent(this, true);

        // 初始化 wxApi
        wxApi = WXAPIFactory.createWXAPI(this, "", false);

        new KeyboardHeightWatcher(this);

        rootView = getWindow().getDecorView().findViewById(android.R.id.content);

        // Runs on every layout pass. It reads cardView when it runs, so the assignment of cardView
        // later in this method is in place before any layout happens.
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            DisplayMetrics displayMetrics = rootView.getResources().getDisplayMetrics();
            // The gap between the root's bottom and the visible frame's bottom is taken as the
            // keyboard height. For example, with density 3 the threshold is 300 px; a root bottom
            // of 2400 and a visible bottom of 1500 give 900, so the card moves up by 90 dp.
            int keypadHeight = rootView.getBottom() - r.bottom;
            if (keypadHeight > displayMetrics.density * 100.0F) {
                // 键盘打开
                isSelectingUser = true;
                animateTranslationY(cardView,-ServiceFactory.dp2px(this, 90f));
            } else if (isSelectingUser){
                isSelectingUser = false;
                // 键盘关闭
                animateTranslationY(cardView,0);
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // 设置版本展示
        AppCompatTextView versionText = findViewById(R.id.un_login_version_text);
        versionText.setText(getResources().getString(R.string.version_format, ServiceFactory.getVersionName(this)));
        // 设置小黄标
        AppCompatTextView versionFlagText = findViewById(R.id.un_login_version_flag_text);
        versionFlagText.setText(String.valueOf(ServiceFactory.getVersionFlag()));
        // 默认展示手机号登录页面
        cardView = findViewById(R.id.card_cv);
        mainLayout = findViewById(R.id.un_login_main_layout);
        bindTitleText = findViewById(R.id.un_login_title_bind_text);
        phoneEditText = findViewById(R.id.good_thing_input_box_input_et);
        phoneEditText.addTextChangedListener(new PhoneInputWatcher(this));
        clearPhoneIcon = findViewById(R.id.good_thing_input_box_clear_icon);
        clearPhoneIcon.setOnClickListener(v -> phoneEditText.setText(""));
        getSmsCodeButton = findViewById(R.id.get_sms_code_btn);
        // Starts disabled. Only resetSmsState re-enables it among the shown code; otherwise it
        // relies on the phone input watcher.
        getSmsCodeButton.setEnabled(false);
        // checkPhoneValid also stores phoneNumber, which the form below reads, so it must run
        // before the form is built.
        getSmsCodeButton.setOnClickListener(v -> {
            // 已经发送验证码 || 手机号不符合规则
            if (smsCodeSent || !checkPhoneValid()) {
                return;
            }

            SmsAuthCodeForm smsAuthCodeForm = new SmsAuthCodeForm();
            smsAuthCodeForm.setPhone(phoneNumber);
            // The scene tells the server whether the code is for binding a phone to a WeChat login
            // or for a plain register/login.
            if (isBindingWeChat) {
                smsAuthCodeForm.setScene("wx_bind_phone");
            } else {
                smsAuthCodeForm.setScene("register_login");
            }
            loginViewModel.sendSmsAuthCode(smsAuthCodeForm, (throwable, code, msg) -> {
                // Error code 3 switches to the bind-phone layout. Any other error just shows the
                // server message.
                if (code == 3) {
                    // 绑定手机号
                    bindPhoneLayout.setVisibility(View.VISIBLE);
                    mainLayout.setVisibility(View.GONE);
                    userSelectLayout.setVisibility(View.GONE);
                } else {
                    showMessage(msg);
                }
            }, () -> {
                showMessage(getResources().getString(R.string.verification_code_success));
            });

            // 绑定倒计时观察者
            countdownDisposable = loginViewModel.startCountdown();
            // Set synchronously, before any response, so a second tap during the request is
            // ignored.
            smsCodeSent = true;
        });
        smsCodeEditText = findViewById(R.id.good_thing_input_box_input_et1);
        smsCodeEditText.addTextChangedListener(new AccountInputWatcher(this));
        smsClearIcon = findViewById(R.id.good_thing_input_box_clear_icon1);
        smsClearIcon.setOnClickListener(v -> smsCodeEditText.setText(""));

        // 确认
        confirmButton = findViewById(R.id.next_btn);
        // Checks run in order: agreement, then phone, then SMS code. The first failure shows its
        // message and stops.
        confirmButton.setOnClickListener(v -> {
            // 未通过协议复选框,无正常操作权限
            if (!agreementAccepted) {
                showMessage(getResources().getString(R.string.not_pass_agreement));
                return;
            }
            // 手机号校验
            if (!checkPhoneValid()) {
                return;
            }
            // 校验验证码
            boolean validSmsCode = true;
            // The code must be non-empty and at least 6 characters long. For example, "12345"
            // shows the length error, while "123456" or longer passes.
            if (TextUtils.isEmpty(smsCode)) {
                validSmsCode = false;
                showMessage(getResources().getString(R.string.not_input_sms_code));
            } else if (smsCode.length() < 6) {
                validSmsCode = false;
                showMessage(getResources().getString(R.string.sms_code_length_error));
            }
            if (!validSmsCode) return;

            // The binding branch needs the signature saved from the earlier WeChat login result.
            if (isBindingWeChat) {
                /**
                 * 微信登录-绑定手机号，验证手机号及验证码
                 */
                WeChatBindLoginForm weChatBindLoginForm = new WeChatBindLoginForm();
                weChatBindLoginForm.setPhone(phoneNumber);
                weChatBindLoginForm.setSmsCode(smsCode);
                weChatBindLoginForm.setSignature(signature);
                showCommonLoading();
                loginViewModel.bindWeChatLogin(weChatBindLoginForm, (throwable, code, msg) -> {
                    hideCommonLoading();
                    if (code == 3) {
                        // 绑定手机号
                        bindPhoneLayout.setVisibility(View.VISIBLE);
                        mainLayout.setVisibility(View.GONE);
                        userSelectLayout.setVisibility(View.GONE);
                    } else if (code == 102)  {
                        showMessage(msg);
                        showWeChatLoginState();
                        resetSmsState(false,true);
                    } else {
                        showMessage(msg);
                    }
                });

            } else {
                /**
                 * 手机号及验证码登录
                 */
                LoginBySmsForm form = new LoginBySmsForm();
                form.setPhone(phoneNumber);
                form.setSmsCode(smsCode);
                showCommonLoading();
                // Only failures are handled here. A successful SMS login is delivered through the
                // smsLoginResult observer, which hides the loading view.
                loginViewModel.loginBySms(form, (throwable, code, msg) -> {
                    hideCommonLoading();
                    showMessage(msg);
                });
            }
        });

        // 1.微信授权登录状态
        wechatLayout = findViewById(R.id.and_now_register_layout);
        ConstraintLayout wechatLoginLayout = findViewById(R.id.wx_login_layout);
        // Requires the agreement checkbox, like the confirm button. If the WeChat app is missing,
        // only a message is shown.
        wechatLoginLayout.setOnClickListener(v -> {
            if (!agreementAccepted) {
                showMessage(getResources().getString(R.string.not_pass_agreement));
                return;
            }

            if (!wxApi.isWXAppInstalled()) {
                showMessage(getResources().getString(R.string.error_install_we_chat));
            } else {
                // Requests user-info scope. The authorization code is expected back on the
                // "event_bus_weinxin_authorization" channel observed below.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "";
                wxApi.sendReq(req);
            }
        });

        // 2.多个用户选择状态
        userSelectLayout = findViewById(R.id.connect_old_account_layout);
        RecyclerView userListview = findViewById(R.id.user_list_rv);
        userListview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        userAdapter = new UserListAdapter();
        userListview.setAdapter(userAdapter);
        // Logs in as the account picked in the list, pairing selectedUserId with the signature
        // from the result that filled the list.
        findViewById(R.id.confirm_connect_btn).setOnClickListener(v -> {
            /**
             * 登录接口，根据用户选择的用户ID获取token
             */
            LoginBySelectUserIdForm form = new LoginBySelectUserIdForm();
            form.setUserId(selectedUserId);
            form.setSignature(signature);
            showCommonLoading();
            loginViewModel.loginBySelectUserId(form, (throwable, code, msg) -> {
                hideCommonLoading();
                showMessage(msg);
                // The message is always shown. Code 102 additionally returns to the WeChat state
                // and clears the phone input.
                if (code == 102) {
                    showWeChatLoginState();
                    resetSmsState(false,true);
                }
            });
        });

        // 3.绑定手机号状态
        bindPhoneLayout = findViewById(R.id.bind_phone_number_layout);
        // 暂时使用微信登录
        findViewById(R.id.use_other_account).setOnClickListener(view -> {
            // Returns to WeChat login without clearing the typed phone number, and leaves the code
            // button enabled.
            showWeChatLoginState();
            resetSmsState(false,false);
        });
        // Enters phone-binding mode with cleared inputs, so the next confirm tap sends a WeChat
        // bind form.
        findViewById(R.id.confirm_bind_btn).setOnClickListener(view -> {
            showPhoneLoginState();
            resetSmsState(true,true);
        });

        // 协议选择
        IconFontTextView agreementClickIcon = findViewById(R.id.and_accept_agreement_icon);
        // Toggles acceptance and reflects it only through the icon color. Grey means not accepted;
        // red means accepted.
        agreementClickIcon.setOnClickListener(v -> {
            if (agreementAccepted) {
                agreementAccepted = false;
                agreementClickIcon.setTextColor(0xFFCCCCCC);
            } else {
                agreementAccepted = true;
                agreementClickIcon.setTextColor(0xFFB80A1C);
            }
        });

        // 协议点击
        SpannableTextView textView = findViewById(R.id.and_accept_agreement_text);
        // The four segments are appended in display order: plain lead-in, clickable user
        // agreement, plain joiner, clickable privacy policy. applySpans renders them.
        SegmentStyle clickStyle = new SegmentStyle(getString(R.string.und_accept_agreement));
        clickStyle.textColor = 0xFF999999;
        textView.addSpan(new SpanInfo(clickStyle));
        SegmentStyle agreementStyle = new SegmentStyle(getString(R.string.get_hanwe_user_protocol));
        agreementStyle.textColor = 0xFF0087FF;
        agreementStyle.setClickListener((view, spanInfo) ->
                ServiceFactory.openWebPage(this, AboutUsUrls.userAgreementUrl));
        textView.addSpan(new SpanInfo(agreementStyle));
        SegmentStyle middleStyle = new SegmentStyle(getString(R.string.agree_hanwe_and));
        middleStyle.textColor = 0xFF999999;
        textView.addSpan(new SpanInfo(middleStyle));
        SegmentStyle privacyStyle = new SegmentStyle(getString(R.string.user_private_law));
        privacyStyle.textColor = 0xFF0087FF;
        privacyStyle.setClickListener(new PrivacyPolicyClickListener(this));
        textView.addSpan(new SpanInfo(privacyStyle));
        textView.applySpans();

        mainLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.login_agreement_layout).setVisibility(View.VISIBLE);

        // The view models are created after the click listeners are set. This works because the
        // listeners read the fields only when tapped.
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        bindViewModel = ViewModelProviders.of(this).get(UserCenterViewModel.class);
        /**
         * 倒计时观察者
         */
        loginViewModel.countdown.observe(this, time -> {
            // Zero ends the countdown. It allows a new request and restyles the button as
            // "resend".
            if (time == 0) {
                // 重置发送验证码状态
                smsCodeSent = false;
                getSmsCodeButton.setBackgroundResource(R.drawable.custom_border_bg);
                getSmsCodeButton.setText(R.string.resend_code);
                getSmsCodeButton.setTextColor(0xFFB80A1C);
            } else {
                getSmsCodeButton.setBackgroundResource(R.drawable.custom_border_bg_click);
                getSmsCodeButton.setText(getString(R.string.counting_down_format, time));
                getSmsCodeButton.setTextColor(0xFF666666);
            }
        });
        /**
         * 短信登录观察者
         */
        loginViewModel.smsLoginResult.observe(this, result -> {
            hideCommonLoading();
            // 1. 如果一个userId的长度是大于1
            if (result.getUserList().size() > 1) {
                showUserSelectState();
                isBindingWeChat = false;
                signature = result.getSignature();
                showSmsUserList(result);
            } else {
                // 2. 一个userId，但是 children 大于0
                if (result.getUserList().get(0).getChildren().size() > 0) {
                    showUserSelectState();
                    isBindingWeChat = false;
                    signature = result.getSignature();
                    showSmsUserList(result);
                } else {
                    // 登录
                    result.getIsShowBind();
                    result.getIsNewUser();
                    loginWithToken(result.getToken());
                }
            }
        });
        /**
         * 个人信息获取观察者
         */
        bindViewModel.userInfo.observe(this, new LoginUserInfoObserver(this));
        /**
         * 切换用户观察者
         */
        loginViewModel.selectUserIdResult.observe(this, result -> {
            hideCommonLoading();
            String token = result.getToken();
            if (TextUtils.isEmpty(token)) {
                showPhoneLoginState();
                resetSmsState(true,true);
                signature = result.getSignature();
            } else {
                // 登录
                loginWithToken(token);
            }
        });
        /**
         * 微信授权结果观察者
         */
        LiveEventBus.get()
                .with("event_bus_weinxin_authorization", String.class)
                .observe(this, weinXinAuthorizationCode -> {
                    // An empty code is treated as a failed authorization. Otherwise the code is
                    // exchanged for a login through loginByWeChat.
                    if (TextUtils.isEmpty(weinXinAuthorizationCode)) {
                        showMessage(getResources().getString(R.string.aut_failed));
                        return;
                    }
                    LoginByWeChatForm form = new LoginByWeChatForm();
                    form.setCode(weinXinAuthorizationCode);
                    showCommonLoading();
                    // As with SMS login, only errors are handled here. The result arrives through
                    // weChatLoginResult.
                    loginViewModel.loginByWeChat(form, (throwable, code, msg) -> {
                        hideCommonLoading();
                        showMessage(msg);
                    });
                });
        /**
         * 微信登录结果观察者
         */
        loginViewModel.weChatLoginResult.observe(this, result -> {
            // Decision order: an empty user-id list means binding a phone. Several accounts, or
            // one with children, lead to selection. Otherwise a non-empty token logs in, and a
            // missing token with phoneExist 0 leads to binding. The remaining case changes
            // nothing.
            hideCommonLoading();
            boolean userIdEmpty = result.getUserId().size() == 0;
            String token = result.getToken();
            if (userIdEmpty) {
                // 输入需要绑定的手机号，然后绑定微信
                showPhoneLoginState();
                resetSmsState(true,true);
                signature = result.getSignature();
            } else {
                // 如果一个userId的长度大于1
                if (result.getUserList().size() > 1) {
                    showUserSelectState();
                    isBindingWeChat = false;
                    signature = result.getSignature();
                    showWeChatUserList(result);
                } else {
                    // 一个userId，但是 children 大于0
                    if (result.getUserList().get(0).getChildren().size() > 0) {
                        showUserSelectState();

                        isBindingWeChat = false;
                        signature = result.getSignature();
                        showWeChatUserList(result);
                    } else {
                        if (!TextUtils.isEmpty(token)) {
                            // 登录
                            loginWithToken(token);
                        } else {
                            // With no token and phoneExist of 0, the user must bind a phone, so
                            // the signature is kept for the bind form.
                            if (result.getPhoneExist() == 0) {
                                // 微信登录-填写手机号绑定状态
                                showPhoneLoginState();
                                resetSmsState(true,true);
                                signature = result.getSignature();
                            }
                        }
                    }
                }
            }
        });
        /**
         * 微信绑定手机号后登录观察者
         */
        loginViewModel.weChatBindResult.observe(this, result -> {
            // The bind succeeded, so the returned token completes the login.
            hideCommonLoading();
            long isNewUser = result.getIsNewUser();
            int type = isNewUser < 1L ? -1 : isNewUser == 1L ? 0 : 1;
            result.getIsShowBind();
            loginWithToken(result.getToken());
        });

        // Finishes every tracked activity except LoginActivity instances and those already
        // finishing or destroyed. The error message is then shown, but only in this mode.
        if (toMainPage) {
            // 结束其它页面
            if (ActivityStack.activities != null) {
                for (Activity activity : ActivityStack.activities) {
                    if (activity.getClass().equals(LoginActivity.class) || activity.isDestroyed() || activity.isFinishing()) {
                        continue;
                    }
                    activity.finish();
                }
            }
            if (!TextUtils.isEmpty(errorMessage)) {
                showMessage(errorMessage);
            }
        }
    }

    /**
     * 监听键盘事件
     *
     * @param keyCode 键码
     * @param event   事件
     * @return boolean
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key posts a cancel event before default handling, so listeners learn that login
        // was abandoned.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // 取消登录回调事件
            LoginActionCancelEventBean bean = new LoginActionCancelEventBean();
            bean.setQuiteLogin(true);
            LiveEventBus.get().with("event_bus_cancel_login_action").post(bean);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // A new intent finishes this instance and starts a fresh one without a transition.
        // getIntent still returns the intent this instance was started with, because setIntent is
        // not called.
        super.onNewIntent(intent);
        finish();
        startActivity(getIntent());
        overridePendingTransition(0, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_text_login;
    }

    @Override
    public View createTitleBar(TitleBarFactory factory) {
        return null;
    }

    @Override
    public CommonNoNetWorkFragment.OnRetryListener createNoNetWorkCallback() {
        return null;
    }

    /**
     * Posts the login event first, then navigates to main only if toMainPage is set, posts the
     * material-library flag, and finishes.
     */
    public final void notifyLoginSuccess() {
        // 发送登录成功事件通知
        LoginEventBusBean bean = new LoginEventBusBean();
        LiveEventBus.get().with("event_bus_login").post(bean);
        if (toMainPage) {
            // 跳转到主页面
            RxHelper.navigate("/view/main");
        }
        LiveEventBus.get().with("is_display_material_library").post(2);
        finish();
    }

    /**
     * Phone-entry layout with the bind title shown and the WeChat option hidden. The confirm
     * button reads as a bind action.
     */
    public final void showPhoneLoginState() {
        bindTitleText.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.VISIBLE);
        wechatLayout.setVisibility(View.GONE);
        userSelectLayout.setVisibility(View.GONE);
        bindPhoneLayout.setVisibility(View.GONE);
        confirmButton.setText(R.string.confirm_bind);
    }

    /**
     * Shows only the account list over the main layout. The WeChat layout and bind title keep
     * their current visibility.
     */
    public final void showUserSelectState() {
        userSelectLayout.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        bindPhoneLayout.setVisibility(View.GONE);
    }

    /**
     * The default login layout: phone entry plus the WeChat option, with the bind title hidden and
     * the confirm button reading as login/register.
     */
    public final void showWeChatLoginState() {
        bindTitleText.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        wechatLayout.setVisibility(View.VISIBLE);
        userSelectLayout.setVisibility(View.GONE);
        bindPhoneLayout.setVisibility(View.GONE);
        confirmButton.setText(R.string.login_and_register);
    }

    /**
     * 手机号验证
     *
     * @return boolean
     */
    public final boolean checkPhoneValid() {
        // Refreshes phoneNumber from the input as a side effect. Callers use the field afterwards,
        // so it holds the last checked value even when the check fails.
        phoneNumber = phoneEditText.getPhoneText();
        if (TextUtils.isEmpty(phoneNumber)) {
            showMessage(getResources().getString(R.string.not_input_phone_number));
            return false;
        }
        if (!IdCardUtils.isValidPhone(phoneNumber)) {
            showMessage(getResources().getString(R.string.phone_number_error));
            return false;
        }
        return true;
    }

    /**
     * 重置验证码倒计数界面按钮
     */
    public final void resetSmsState(boolean isBindingWeChat,boolean isResetData) {
        // Sets the binding mode and stops any running countdown. isResetData chooses between
        // clearing the phone with a disabled grey button, or keeping the phone with an enabled
        // button. The SMS code and smsCodeSent are cleared in both cases.
        this.isBindingWeChat = isBindingWeChat;
        // Null until the first code request, so the check prevents disposing before any countdown
        // exists.
        if (null != countdownDisposable) {
            countdownDisposable.dispose();
        }
        if (isResetData){
            phoneEditText.setText("");
            getSmsCodeButton.setBackgroundResource(R.drawable.custom_border_bg_grey);
            getSmsCodeButton.setText(R.string.get_verification_code);
            getSmsCodeButton.setTextColor(0XFFCCCCCC);
            getSmsCodeButton.setEnabled(false);
        }else {
            getSmsCodeButton.setBackgroundResource(R.drawable.custom_border_bg);
            getSmsCodeButton.setTextColor(0xFFB80A1C);
            getSmsCodeButton.setText(R.string.get_verification_code);
            getSmsCodeButton.setEnabled(true);
        }
        smsCodeEditText.setText("");
        smsCodeSent = false;
    }
    /**
     * An empty token stops here after showing a message. Otherwise the token is stored in memory
     * and preferences before user info is loaded.
     */
    public final void loginWithToken(String token) {
        if (TextUtils.isEmpty(token)) {
            showMessage("");
            return;
        }
        TokenHolder.token = token;
        SpHelper.getInstance(this).putString("hanwei_user_token", token);

        // Slides are requested only when the agreement was accepted at the moment of login.
        if (agreementAccepted) {
            loginViewModel.requestSlides();
        }

        // 登录用户的信息获取
        showCommonLoading();
        // Only the error path is handled here, and it still finishes the login. Success goes
        // through the userInfo observer registered in initContent.
        bindViewModel.loadUserInfo(new BaseViewModel.OnErrorListener() {
            @Override
            public void onError(Throwable th, int code, String message) {
                hideCommonLoading();
                finishLogin(LoginActivity.this);
            }
        });
    }

    /**
     * Flattens accounts into one list, each parent (type 0) followed by its children (type 1). For
     * example, A with children a1 and a2, then B, gives A, a1, a2, B.
     */
    public final void showSmsUserList(LoginBySmsBean data) {
        List<LoginBySmsBean.UserListBean> users = data.getUserList();
        List<LoginBySmsNewBean> tempList = new ArrayList<>();
        if (users != null) {
            for (LoginBySmsBean.UserListBean user : users) {
                LoginBySmsNewBean parentObj = new LoginBySmsNewBean();
                parentObj.setItemType(0);
                parentObj.setUserId(user.getUserId());
                tempList.add(parentObj);
                List<LoginBySmsBean.UserListBean.ChildrenBean> children = user.getChildren();
                if (children != null && children.size() > 0) {
                    for (LoginBySmsBean.UserListBean.ChildrenBean child : children) {
                        LoginBySmsNewBean childObj = new LoginBySmsNewBean();
                        childObj.setItemType(1);
                        childObj.setUserId(child.getUserId());
                        tempList.add(childObj);
                    }
                }
            }
        }

        // Replaces the whole list and redraws every row. The selection index is left as it was.
        userAdapter.users = tempList;
        userAdapter.notifyDataSetChanged();
    }

    /**
     * Same flattening as showSmsUserList, but for WeChat results, producing the same row type.
     */
    public final void showWeChatUserList(LoginByWeChatBean data) {
        List<LoginByWeChatBean.UserListBean> users = data.getUserList();
        List<LoginBySmsNewBean> tempList = new ArrayList<>();
        if (users != null) {
            for (LoginByWeChatBean.UserListBean user : users) {
                LoginBySmsNewBean parentObj = new LoginBySmsNewBean();
                parentObj.setItemType(0);
                parentObj.setUserId(user.getUserId());
                tempList.add(parentObj);
                List<LoginByWeChatBean.UserListBean.ChildrenBean> children = user.getChildren();
                if (children != null && children.size() > 0) {
                    for (LoginByWeChatBean.UserListBean.ChildrenBean child : children) {
                        LoginBySmsNewBean childObj = new LoginBySmsNewBean();
                        childObj.setItemType(1);
                        childObj.setUserId(child.getUserId());
                        tempList.add(childObj);
                    }
                }
            }
        }

        userAdapter.users = tempList;
        userAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the flattened account list with single selection. Binding the selected row also
     * updates the activity's selectedUserId.
     */
    public class UserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<LoginBySmsNewBean> users;

        /**
         * Defaults to 0, so the first row is selected until the user taps another.
         */
        public int selectedPosition;

        @Override
        public int getItemCount() {
            return users != null ? users.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // The item type from the flattening (0 parent, 1 child) chooses the row layout in
            // onCreateViewHolder.
            return users.get(position).getItemType();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

            UserViewHolder userHolder = (UserViewHolder) holder;

            if (users.get(position).getItemType() == 0) {
                userHolder.nameText.setText(RxHelper.newBuilder("").append(users.get(position).getUserId()).toString());
            } else {
                userHolder.nameText.setText(RxHelper.newBuilder("").append(users.get(position).getUserId()).toString());
            }

            // Only the row at selectedPosition gets the highlighted style and the check icon.
            if (position == selectedPosition) {
                // Change the style of the selected item here
                holder.itemView.setBackgroundResource(R.drawable.custom_background_border);

                userHolder.nameText.setTextColor(0xFFB80A1C);
                userHolder.nameText.setTypeface(null, Typeface.BOLD);

                userHolder.checkIcon.setVisibility(View.VISIBLE);

                // The chosen account id is recorded while its row is bound, so it follows
                // selectedPosition after each rebind.
                selectedUserId = users.get(position).getUserId();
            } else {
                // Reset the style of not selected item here
                holder.itemView.setBackgroundResource(R.drawable.custom_background_border_grey);
                userHolder.nameText.setTextColor(0xFF666666);
                userHolder.nameText.setTypeface(null, Typeface.NORMAL);

                userHolder.checkIcon.setVisibility(View.GONE);
            }

            // Handle onClick events here
            holder.itemView.setOnClickListener(v -> {
                // 更新选定项的位置
                selectedPosition = position;
                // Rebinding every row moves the highlight to the new row and updates
                // selectedUserId through the branch above.
                notifyDataSetChanged();
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = null;
            // Type 0 uses the parent row layout and type 1 uses the child row layout.
            switch (viewType) {
                case 0:
                    view = inflater.inflate(R.layout.connect_old_account_list_item, parent, false);
                    break;
                case 1:
                    view = inflater.inflate(R.layout.connect_old_account_list_item1, parent, false);
                    break;
            }
            return new UserViewHolder(view);
        }

        /**
         * Caches the name text and check icon, which both row layouts are expected to contain.
         */
        public class UserViewHolder extends RecyclerView.ViewHolder {

            public AppCompatTextView nameText;
            public IconFontTextView checkIcon;

            public UserViewHolder(@NonNull View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.user_name);
                checkIcon = itemView.findViewById(R.id.check_icon);
            }
        }
    }

    /**
     * 让键盘不遮挡登录卡片的移动
     *
     * @param view 要移动的 view 对象
     * @param endY 要移动到的位置
     */
    public final void animateTranslationY(View view, float endY) {
        // With a single value, the animation starts from the view's current translationY, so
        // repeated calls continue smoothly from wherever the card is.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", endY);
        animator.setDuration(250);  // Animation duration in milliseconds
        animator.start();
    }
}

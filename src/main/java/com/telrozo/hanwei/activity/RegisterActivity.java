/*
 * Runs phone-number registration: text watchers copy the phone, SMS code and password fields into
 * String fields, and click handlers start network calls built from those fields. Tapping the
 * get-code label checks that the phone is not yet registered, then shows a picture-captcha dialog;
 * confirming it requests an SMS code and, on success, starts a Handler-driven countdown that
 * blocks the label. Tapping register validates the input, rechecks the phone, verifies the SMS
 * code and then creates the user. The new user is saved locally and the main screen is opened, and
 * a posted LoginSuccessEvent finishes this screen.
 */
package com.telrozo.hanwei.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.telrozo.hanwei.IntentManager;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.UserBean;
import com.telrozo.hanwei.bean.event.LoginSuccessEvent;
import com.telrozo.hanwei.http.UserApi;
import com.telrozo.hanwei.http.interceptor.MyCallBack;
import com.telrozo.hanwei.http.interceptor.MyStreamCallBack;
import com.telrozo.hanwei.util.ImageUtil;
import com.telrozo.hanwei.util.RetrofitUtil;
import com.telrozo.hanwei.util.SPUtil;
import com.telrozo.hanwei.util.Utils;

import java.util.UUID;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class RegisterActivity extends BaseActivity {

    /**
     * Tip codes passed to checkIsRegisted to pick what follows a "not registered" answer:
     * AUTH_CODE opens the captcha dialog and REGISTER continues registration.
     */
    private static final int AUTH_CODE = 0;
    private static final int REGISTER = 1;
    private boolean isShowPwd;
    private boolean agreeService = true;
    /**
     * The next three fields are set by the text watchers with trimmed input, so each stays null
     * until its field is edited.
     */
    private String phone;
    private String auth_code;
    private String password;
    /**
     * Regenerated on each captcha fetch and sent with the SMS request, so the typed answer goes
     * with the id that loaded the current image.
     */
    private String uuid;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.tv_get_auth_code)
    TextView tvGetAuthCode;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.iv_password_switch)
    ImageView ivPasswordSwitch;
    @BindView(R.id.tv_service_agreement)
    TextView tvService;
    @BindView(R.id.iv_service_status)
    ImageView ivServiceStatus;
    private UserApi mUserApi = RetrofitUtil.createApi(UserApi.class);
    @BindColor(R.color.dark_gray)
    int gray;
    @BindColor(R.color.green)
    int green;
    @BindColor(android.R.color.transparent)
    int transparent;
    /**
     * Seconds left on the resend countdown; the handler decrements it and sets it back to 60 when
     * it reaches zero.
     */
    private int time = 60;

    @Override
    protected void initConfig() {
        statusBarColor = R.color.white;
    }

    private EditText etImgCheck;
    private AlertDialog imgCheckDialog;
    private ImageView ivImgCheck;

    /**
     * Loads a captcha image under a fresh random id into the dialog's ImageView. It runs once when
     * the dialog is built and again on each tap on the image, and each tap replaces the id the
     * answer will be checked against.
     */
    private void getCaptchaImg() {
        uuid = UUID.randomUUID().toString();
        mUserApi.getCaptcha(uuid).enqueue(new MyStreamCallBack<ResponseBody>(this) {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                // The response body is decoded straight into a Bitmap on the success callback.
                Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                ivImgCheck.setImageBitmap(bitmap);
            }

            @Override
            public void onFail(String errorMsg) {

                showToast(errorMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Closes the base class loading dialog whether the fetch succeeded or failed.
                closeLoadingDialog();
            }
        });
    }

    /**
     * Each message shows the seconds left, then decrements them. Trace: the first message shows 60
     * and leaves 59, and message 60 shows 1 and leaves 0. It then resets the label to its normal
     * text and makes it clickable again, so the countdown ends about 60 seconds after a successful
     * SMS request.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Stops when isKilled is set, so no further delayed message is queued and the labels
            // are not touched.
            if (isKilled) return false;
            tvGetAuthCode.setText("重新获取" + time-- + "s");
            if (time != 0) {
                // Queues the next tick one second later; the chain only continues while time is
                // non-zero.
                handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                time = 60;
                tvGetAuthCode.setText(getString(R.string.get_auth_code));
                tvGetAuthCode.setSelected(true);
                tvGetAuthCode.setClickable(true);
            }
            return false;
        }
    });

    @Override
    protected void initView() {
        // Runs before the dialogs are built; initImgCheckDialog at the end also fetches the first
        // captcha image.
        initServiceAgreement();
        ivServiceStatus.setSelected(agreeService);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phone = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                auth_code = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                password = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Selected and clickable together mark the get-code label as available; the same pair is
        // switched off while a request or countdown is running.
        tvGetAuthCode.setSelected(true);
        tvGetAuthCode.setClickable(true);
        initRegisterDialog();
        initImgCheckDialog();
    }

    /**
     * Shows a toast for the first failing check and returns false, so only one message appears
     * even when both values are invalid.
     */
    private boolean checkAuthCodeAndPassword() {
        if (!Utils.checkAuthCode(auth_code)) {
            showToast(getString(R.string.please_input_right_auth_code));
            return false;
        }
        if (!Utils.checkPassword(password)) {
            showToast(getString(R.string.please_input_right_password));
            return false;
        }
        return true;
    }

    private ProgressDialog registerDialog;

    /**
     * Not cancelable, so the user cannot dismiss it while the register chain runs; each end of the
     * chain cancels it in code.
     */
    private void initRegisterDialog() {
        registerDialog = new ProgressDialog(this);
        registerDialog.setMessage(getString(R.string.register_ing));
        registerDialog.setCancelable(false);
    }

    /**
     * Colors the agreement link green and sets underline off in the paint.
     */
    private UnderlineSpan mNoUnderlineSpan = new UnderlineSpan() {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(green);
            ds.setUnderlineText(false);
        }
    };

    /**
     * Turns characters 7 up to 13 of the agreement label into a tappable link that opens the
     * agreement dialog. These offsets assume the label text has at least 13 characters.
     */
    private void initServiceAgreement() {
        String serviceText = tvService.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(serviceText);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showServiceContent();
            }
        }, 7, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(mNoUnderlineSpan, 7, 13, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would receive no taps; the transparent
        // highlight stops a colored flash on the link when it is pressed.
        tvService.setMovementMethod(LinkMovementMethod.getInstance());
        tvService.setHighlightColor(transparent);
        tvService.setText(builder);
    }

    private void showServiceContent() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.service_agreement));
        builder.setMessage(getString(R.string.service_agreement_content));
        builder.show();
    }

    @OnClick({R.id.tv_get_auth_code, R.id.iv_password_switch, R.id.iv_service_status, R.id.btn_register, R.id.tv_to_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_auth_code:
                // Checks the phone number locally before any network call; the registration check
                // then leads to the captcha dialog.
                if (Utils.checkPhone(phone)) {
                    checkIsRegisted(AUTH_CODE);
                } else {
                    showToast(getString(R.string.please_input_right_phone));
                }
                break;
            case R.id.iv_password_switch:
                isShowPwd = !isShowPwd;
                // password stays null until the field has been edited
                int cursor = password == null ? 0 : password.length();
                if (isShowPwd) {
                    ImageUtil.loadRes(this, R.drawable.eye_open, ivPasswordSwitch, false);
                    etNewPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etNewPassword.setSelection(cursor);
                } else {
                    ImageUtil.loadRes(this, R.drawable.eye_close, ivPasswordSwitch, false);
                    etNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etNewPassword.setSelection(cursor);
                }
                break;
            case R.id.iv_service_status:
                agreeService = !agreeService;
                ivServiceStatus.setSelected(agreeService);
                break;
            case R.id.btn_register:
                if (!agreeService) {
                    showToast(getString(R.string.please_read_service_agreement_content_and_agree));
                    return;
                }
                // The progress dialog is shown before the async chain starts; every failure path
                // after this point is expected to cancel it.
                if (Utils.checkPhone(phone) && checkAuthCodeAndPassword()) {
                    if (registerDialog != null)
                        registerDialog.show();
                } else {
                    showToast(getString(R.string.please_input_right_phone_and_auth_code));
                    return;
                }
                checkIsRegisted(REGISTER);
                break;
            case R.id.tv_to_login:
                IntentManager.toLoginActivity(this);
                finish();
                break;
        }
    }

    /**
     * Asks the server whether the phone is already registered. A true answer shows a toast,
     * restores the get-code label and cancels the progress dialog. A false answer continues with
     * the step chosen by tipCode. A network failure restores the same UI.
     */
    private void checkIsRegisted(int tipCode) {
        mUserApi.checkPhoneIsRegistered(phone).enqueue(new MyCallBack<BaseCallModel<Boolean>>(this) {
            @Override
            public void onSuccess(Response<BaseCallModel<Boolean>> response) {
                // getData() is unboxed directly, so a response with a missing body or a null data
                // value throws here.
                if (response.body().getData()) {
                    showToast(getString(R.string.phone_already_register));
                    tvGetAuthCode.setClickable(true);
                    tvGetAuthCode.setSelected(true);
                    if (registerDialog.isShowing()) {
                        registerDialog.cancel();
                    }
                } else {
                    switch (tipCode) {
                        case AUTH_CODE:
                            imgCheckDialog.show();
                            break;
                        case REGISTER:
                            register();
                            break;
                    }
                }
            }

            @Override
            public void onFail(String errorMsg) {
                showToast(errorMsg);
                tvGetAuthCode.setClickable(true);
                tvGetAuthCode.setSelected(true);
                if (registerDialog.isShowing()) {
                    registerDialog.cancel();
                }
            }
        });
    }


    /**
     * Builds the captcha dialog once from an inflated layout; the positive button sends the typed
     * captcha to getAuthCode and the negative button only closes the dialog.
     */
    private void initImgCheckDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请输入图片验证码");
        View inflate = LayoutInflater.from(this).inflate(R.layout.view_img_check, null);
        ivImgCheck = (ImageView) inflate.findViewById(R.id.iv_img_check);
        ivImgCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCaptchaImg();
            }
        });
        etImgCheck = (EditText) inflate.findViewById(R.id.et_img_check);
        builder.setView(inflate);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                getAuthCode();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        imgCheckDialog = builder.create();
        getCaptchaImg();
    }


    /**
     * Verifies the SMS code with the server before creating the account. A false result shows the
     * server's getMoreInfo text and cancels the progress dialog.
     */
    private void register() {
        mUserApi.checkAuthCode(phone, auth_code)
                .enqueue(new MyCallBack<BaseCallModel<Boolean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseCallModel<Boolean>> response) {
                        if (response.body().getData()) {
                            createUser();
                        } else {
                            showToast(response.body().getMoreInfo());
                            registerDialog.cancel();
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        showToast(errorMsg);
                        registerDialog.cancel();
                    }
                });
    }

    /**
     * On success the returned user is saved, the main screen is started and LoginSuccessEvent is
     * posted, which this class handles by finishing itself. onFinish cancels the progress dialog
     * on both success and failure.
     */
    private void createUser() {
        mUserApi.creatUser(phone, password, auth_code).enqueue(new MyCallBack<BaseCallModel<UserBean>>(this) {
            @Override
            public void onSuccess(Response<BaseCallModel<UserBean>> response) {
                UserBean userBean = response.body().getData();
                SPUtil.saveUserInfo(RegisterActivity.this, userBean);
                IntentManager.toMainUIActivity(RegisterActivity.this);
                EventBus.getDefault().post(new LoginSuccessEvent());
            }

            @Override
            public void onFail(String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onFinish() {
                if (registerDialog.isShowing()) {
                    registerDialog.cancel();
                }
            }
        });

    }

    /**
     * Blocks the get-code label before sending, so repeated taps cannot start parallel SMS
     * requests. A true result starts the countdown, which unblocks the label when it ends. A false
     * result or a failure unblocks it at once.
     */
    private void getAuthCode() {
        tvGetAuthCode.setClickable(false);
        tvGetAuthCode.setSelected(false);
        String imgCheck = etImgCheck.getText().toString().trim();
        mUserApi.getSmsCode(phone, imgCheck, uuid).enqueue(new MyCallBack<BaseCallModel<Boolean>>(this) {
            @Override
            public void onSuccess(Response<BaseCallModel<Boolean>> response) {
                if (response.body().getData()) {
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    showToast(response.body().getMoreInfo());
                    tvGetAuthCode.setClickable(true);
                    tvGetAuthCode.setSelected(true);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                showToast(errorMsg);
                tvGetAuthCode.setClickable(true);
                tvGetAuthCode.setSelected(true);
            }
        });
    }

    /**
     * Finishes this screen on the main thread when a login success event arrives, including the
     * one createUser posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLoginSuccess(LoginSuccessEvent event) {
        finish();
    }

    @Override
    protected int getChileLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
    }
}

/*
 * Shows a full-screen splash. It fades out the root layout over 2000 ms, then animates twelve
 * images and, SPLASH_TIME later, checks whether a session exists. With no saved phone, or if the
 * signined call fails, it opens the login screen. Otherwise it stores the user and opens the main
 * screen, or phone binding if the user has no phone. All navigation happens in the handler
 * callback, which reads login_success and user; these are set before any message is sent.
 */
package com.telrozo.hanwei.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.telrozo.hanwei.IntentManager;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.UserBean;
import com.telrozo.hanwei.db.dao.UserDao;
import com.telrozo.hanwei.http.UserApi;
import com.telrozo.hanwei.http.interceptor.MyCallBack;
import com.telrozo.hanwei.ui.RoundImageView;
import com.telrozo.hanwei.util.AppManager;
import com.telrozo.hanwei.util.RetrofitUtil;
import com.telrozo.hanwei.util.SPUtil;

import retrofit2.Response;

/**
 * 闪屏界面
 */
public class SplashActivity extends BaseActivity {

    /**
     * In milliseconds; used both for the endTime target and for the delay before checkLogin.
     */
    private static final int SPLASH_TIME = 3000;

    private float fromX = 0.0f;
    private float pivots[] = new float[]{-360f, 360f};
    private Bitmap bitmap;
    /**
     * Runs the single navigation step for message 1; the senders set login_success and user before
     * sending, so the callback sees final values.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (login_success) {
                // A logged-in user without a phone goes to phone binding, and the user info is not
                // saved to SPUtil.
                if (TextUtils.isEmpty(user.getPhone())) {
                    IntentManager.toBindPhoneActivity(SplashActivity.this, user);
                    finish();
                    return false;
                } else {
                    SPUtil.saveUserInfo(SplashActivity.this, user);
                    IntentManager.toMainUIActivity(SplashActivity.this);
                }
            } else {
                IntentManager.toLoginActivity(SplashActivity.this);
                overridePendingTransition(R.anim.open_out, R.anim.open_in);
            }
            // finish is overridden below, so every exit from here also applies the
            // open_in/open_out transition.
            finish();
            return false;
        }
    });
    /**
     * Absolute time, set in initData to now plus SPLASH_TIME, used as the earliest moment for
     * navigation.
     */
    private long endTime;
    /**
     * Saved "phone" value; null or empty skips the network check and leads to the login screen.
     */
    private String phone;
    private boolean login_success;
    private UserBean user;
    @BindView(R.id.img_1)
    RoundImageView img1;
    @BindView(R.id.img_2)
    RoundImageView img2;
    @BindView(R.id.img_3)
    RoundImageView img3;
    @BindView(R.id.img_4)
    RoundImageView img4;
    @BindView(R.id.img_5)
    RoundImageView img5;
    @BindView(R.id.img_6)
    RoundImageView img6;
    @BindView(R.id.img_7)
    RoundImageView img7;
    @BindView(R.id.img_8)
    RoundImageView img8;
    @BindView(R.id.img_9)
    RoundImageView img9;
    @BindView(R.id.img_10)
    RoundImageView img10;
    @BindView(R.id.img_11)
    RoundImageView img11;
    @BindView(R.id.img_12)
    RoundImageView img12;
    @BindView(R.id.rl_splash_01)
    RelativeLayout  rlSplash;
    private UserApi mUserApi = RetrofitUtil.createApi(UserApi.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 全屏无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both window settings come before super.onCreate, because requestWindowFeature is valid
        // only before a content view is added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getChileLayout() {
        // Cleared at the moment BaseActivity asks for the layout, so the splash runs with
        // modifyStatusBar false.
        modifyStatusBar = false;
        return R.layout.activity_splash;
    }

    /**
     * Overridden with an empty body, so BaseActivity's default init does not run for the splash.
     */
    @Override
    protected void init() {
    }

    @Override
    protected void initData() {
        // For example, data loaded at t=0 gives endTime=3000, while checkLogin runs at about
        // t=5000, after the 2000 ms fade and the 3000 ms delay.
        endTime = System.currentTimeMillis() + SPLASH_TIME;
        phone = SPUtil.getString(this, "phone");
    }

    @Override
    protected void initView() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(2000);
        // fillAfter keeps the layout transparent after the fade; the fade's end is what starts the
        // image phase.
        alphaAnimation.setFillAfter(true);
        rlSplash.setAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imageStart();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Starts the twelve image animations, each with its own values and duration, then schedules
     * checkLogin on the same handler so that back press can cancel it.
     */
    private void imageStart() {
        img1.startAnimation(1.0f, 0.0f, 2800);
        img2.startAnimation(-1.0f, 0.0f, 3500);
        img3.startAnimation(-1.0f, 0.0f, 3200);
        img4.startAnimation(-1.0f, 0.0f, 3800);
        img5.startAnimation(-1.0f, 0.0f, 3200);
        img6.startAnimation(-1.0f, 0.0f, 3100);
        img7.startAnimation(1.0f, 0.0f, 3400);
        img8.startAnimation(-1.0f, 0.0f, 3000);
        img9.startAnimation(1.0f, 0.0f, 3100);
        img10.startAnimation(-1.0f, 0.0f, 3000);
        img11.startAnimation(-1.0f, 0.0f, 4000);
        img12.startAnimation(-1.0f, 0.0f, 3400);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkLogin();
            }
        }, SPLASH_TIME);
    }

    private void checkLogin() {
        if (TextUtils.isEmpty(phone)) {
            // endTime has usually passed by now, so the delay is negative, which Handler treats as
            // zero, and navigation follows right away.
            handler.sendEmptyMessageDelayed(1, (endTime - System.currentTimeMillis()));
        } else {
            login();
        }
    }

    /**
     * Asks the server for the current session user. On success it records the user in UserDao and
     * saves userId and hasIdentity in SPUtil. On failure it only schedules navigation with
     * login_success still false, which leads to the login screen.
     */
    private void login() {
        mUserApi.signined()
                .enqueue(new MyCallBack<BaseCallModel<UserBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseCallModel<UserBean>> response) {
                        user = response.body().getData();
                        // Set before the message is sent, because the handler callback reads it to
                        // choose the main or binding path.
                        login_success = true;
                        handler.sendEmptyMessageDelayed(1, (endTime - System.currentTimeMillis()));
                        UserDao userDao = new UserDao(SplashActivity.this);
                        userDao.addUser(user);
                        SPUtil.put(SplashActivity.this, "userId", user.getId());
                        SPUtil.put(SplashActivity.this, "hasIdentity", user.isHasIdentity());
                    }

                    @Override
                    public void onFail(String message) {
                        handler.sendEmptyMessageDelayed(1, (endTime - System.currentTimeMillis()));
                    }
                });
    }

    /**
     * Runs for every exit, including those from the handler, so this transition replaces any set
     * just before.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.open_in, R.anim.open_out);
    }

    @Override
    public void onBackPressed() {
        // Removes the pending checkLogin runnable and any queued navigation message, so nothing
        // already queued opens another screen; AppManager then finishes every activity it tracks.
        handler.removeCallbacksAndMessages(null);
        super.onBackPressed();
        AppManager.getAppManager().finishAllActivity();
    }
}

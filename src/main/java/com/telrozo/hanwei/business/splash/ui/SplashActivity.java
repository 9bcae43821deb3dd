/*
 * Launch screen that decides, from a splash campaign saved in shared preferences, whether to show
 * a cached image with a countdown or go straight to the main screen. initContent sizes the image
 * view, then walks a chain of checks: saved JSON present, current time inside the window, cached
 * image file present, countdown above 0. Any failed check calls navigateToMain. The view model's
 * countdown LiveData updates the label and calls navigateToMain on its last tick, while
 * skipCountDown, set before the countdown starts, picks the label format and whether the label can
 * be tapped to skip.
 */
package com.telrozo.hanwei.business.splash.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.base.ui.nonetwork.CommonNoNetWorkFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.splash.model.SplashBean;

import com.alibaba.android.arouter.launcher.ARouter;
import app.account.TokenHolder;
import app.titlebar.TitleBarFactory;
import app.splash.viewmodel.SplashViewModel;
import e.toolkit.common.FastClickUtils;
import app.util.ServiceFactory;
import app.common.util.SpHelper;
import app.lib.util.statusbar.StatusBarUtils;
import app.imageloader.config.ImageRequest;

import java.io.File;

/**
 * 启动屏
 */
@Route(path = "/view/splash")
public class SplashActivity extends BaseActivity {
    public AppCompatImageView splashImage;
    public TextView countDownText;
    public int skipCountDown ;
    public SplashViewModel viewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initContent() {
        StatusBarUtils.setTranslucent(this, true);
        countDownText = findViewById(R.id.skip_tv);
        splashImage = findViewById(R.id.splash_image);

        viewModel = ViewModelProviders.of(this).get(SplashViewModel.class);
        viewModel.countdown.observe(this, (time) -> {
            // Shifts the emitted value up by one, so an emitted 4 shows 5 and an emitted 0 shows
            // 1; any value of 1 or less shows the final label and leaves for the main screen.
            long value = time + 1;

            if (value <= 1) {
                if (skipCountDown == 1){
                    countDownText.setText(getString(R.string.skip_tv, value));
                }else {
                    countDownText.setText(String.valueOf(1));
                }
                navigateToMain();
            } else {
                if (skipCountDown == 1){
                    countDownText.setText(getString(R.string.skip_tv, value));
                }else {
                    countDownText.setText(String.valueOf(value));
                }

            }
        });
        //屏幕宽度
        final float width = getResources().getDisplayMetrics().widthPixels;
        // 屏幕高度
        float height = getResources().getDisplayMetrics().heightPixels;
        ViewGroup.LayoutParams layoutParams = splashImage.getLayoutParams();
        //比例
        int rate = Math.round(height / width);
        if (rate >= 2 ){
            layoutParams.height = Integer.parseInt(""+Math.round(width * 1.8026666666666666));
            splashImage.setLayoutParams(layoutParams);
        }else {
            layoutParams.height = Integer.parseInt(""+Math.round(width * 1.537037037037037));
            splashImage.setLayoutParams(layoutParams);
        }
        String json = SpHelper.getInstance(this).getString("splash_bean_key", "");


        if (!TextUtils.isEmpty(json)) {
            SplashBean splashBean = ServiceFactory.fromJson(json, SplashBean.class);
            long serverTime = ServiceFactory.getCurrentTime();
            //判断是否在时间段内
            if (serverTime>=splashBean.getStartTime() && serverTime <= splashBean.getEndTime()){
                // The cached file name depends on downLoadTime, so a bean whose image is not on
                // disk falls through to the else branch below.
                String imagePath = ServiceFactory.getDownloadDir(SplashActivity.this) + "/splash/splash_image_" + splashBean.getDownLoadTime() + ".png";
                final File file = ServiceFactory.toFile(imagePath);
                if (file != null&&file.exists()&&file.isFile()) {
                    ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                    builder.target = splashImage; // 设置图片承载view
                    builder.url = imagePath;
                    builder.build().submit();
                    skipCountDown = splashBean.getSkipCountDown();
                    if (splashBean.getCountDown() > 0) {
                        if (!TextUtils.isEmpty(splashBean.getJumpUrl())) {
                            splashImage.setOnClickListener((v) -> {
                                if (!FastClickUtils.isFastClick()) {
                                    ServiceFactory.openUrl(this, splashBean.getJumpUrl(), "home");
                                }
                            });
                        }
                        // Passes countDown - 1 because the observer adds one back before display.
                        viewModel.startCountdown(splashBean.getCountDown() - 1);
                        countDownText.setVisibility(View.VISIBLE);
                        if (skipCountDown == 1){
                            countDownText.setOnClickListener((v) -> {
                                if (!FastClickUtils.isFastClick()) {
                                    navigateToMain();
                                }
                            });
                        }
                    } else {
                        navigateToMain();
                    }
                }else {
                    // Clears the saved bean so later launches skip the time and file checks and go
                    // straight to the main screen.
                    SpHelper.getInstance(this).putString("splash_bean_key", "");
                    navigateToMain();
                }
            }else {
                navigateToMain();
            }
        } else {
            navigateToMain();
        }
    }

    /**
     * Loads the saved user token into TokenHolder before routing to /view/main, then finishes so
     * the splash is not left in the back stack. It is reached from the countdown, the skip label
     * or any failed check in initContent.
     */
    public final void navigateToMain() {
        TokenHolder.token = SpHelper.getInstance(SplashActivity.this).getString("hanwei_user_token", "");
        ARouter.getInstance().build("/view/main").navigation();
        finish();
    }

    @Override
    public View createTitleBar(TitleBarFactory factory) {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_splash;
    }

    @Override
    public CommonNoNetWorkFragment.OnRetryListener createNoNetWorkCallback() {
        return null;
    }
}

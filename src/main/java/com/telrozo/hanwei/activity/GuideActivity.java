/*
 * Runs a four-slide intro on AppIntro, styles its skip, done, arrow and indicator controls, and
 * asks for camera access. onCreate reads the launching intent's is_login_success extra once, and
 * that value decides where skip or done leads. A value of 0 goes to the main screen; anything else
 * goes to login, including the -1 default used when the extra is absent. Both exits store the
 * current version code under version_code in shared preferences and then finish. Back presses are
 * ignored, so the guide can only be left through those two buttons.
 */
package com.telrozo.hanwei.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.github.paolorotolo.appintro.AppIntro;
import com.telrozo.hanwei.IntentManager;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.fragment.GuideFragment;
import com.telrozo.hanwei.util.SPUtil;
import com.telrozo.hanwei.util.Utils;

public class GuideActivity extends AppIntro {

    /**
     * Login flag copied from the intent extra: 0 means signed in, and -1 means the extra was not
     * supplied.
     */
    private int isLoginSuccess; 

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addSlide(GuideFragment.newInstance(R.layout.fragment_guide_1));
        addSlide(GuideFragment.newInstance(R.layout.fragment_guide_2));
        addSlide(GuideFragment.newInstance(R.layout.fragment_guide_3));
        addSlide(GuideFragment.newInstance(R.layout.fragment_guide_4));
        // The separator belongs to AppIntro's own layout, so this lookup only works after
        // super.onCreate has set that layout.
        TextView view = (TextView) findViewById(R.id.bottom_separator);
        view.setVisibility(View.GONE);
        setNextArrowColor(getResources().getColor(R.color.red));
        showStatusBar(false);
        setSkipText("跳过");
        setColorSkipButton(getResources().getColor(R.color.gray_text));
        setDoneText("完成");
        setColorDoneText(getResources().getColor(R.color.red));
        setIndicatorColor(getResources().getColor(R.color.red),getResources().getColor(R.color.gray_text));
        showSkipButton(true);
        setProgressButtonEnabled(true);
        setFadeAnimation();
        setZoomAnimation();
        setFlowAnimation();
        setSlideOverAnimation();
        setDepthAnimation();
        // The second argument is the slide position at which AppIntro asks for camera access.
        askForPermissions(new String[]{android.Manifest.permission.CAMERA}, 3);
        isLoginSuccess=getIntent().getIntExtra("is_login_success", -1);
    }




    @Override
    public void onSkipPressed(Fragment currentFragment) {
        if (isLoginSuccess == 0){
            IntentManager.toMainUIActivity(this);
        }else {
            IntentManager.toLoginActivity(this);
        }
        int versionCode = Utils.getVersionCode(GuideActivity.this);
        SPUtil.put(this,"version_code",versionCode);
        finish();
    }

    @Override
    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        // Same routing and version_code write as onSkipPressed, so finishing the slides and
        // skipping them end the same way.
        if (isLoginSuccess == 0){
            IntentManager.toMainUIActivity(this);
        }else {
            IntentManager.toLoginActivity(this);
        }
        int versionCode = Utils.getVersionCode(GuideActivity.this);
        SPUtil.put(GuideActivity.this,"version_code",versionCode);
        finish();
    }

    // Back navigation is disabled on the guide screens
    @Override
    public void onBackPressed() {
    }

}

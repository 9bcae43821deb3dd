/*
 * Help-center menu screen that sets the header title and routes taps on four rows. Three rows open
 * HelpWebActivity with a bundled HTML page under android_asset and a key that picks that screen's
 * title. The about row opens the about-us screen instead.
 */
package com.telrozo.hanwei.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrozo.hanwei.IntentManager;
import com.telrozo.hanwei.R;

public class HelpActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("帮助中心");
    }

    @Override
    protected int getChileLayout() {
        return R.layout.activity_help_list;
    }



  

    /**
     * One handler serves all four rows and branches on the clicked view's id. The keys passed here
     * must match the cases in HelpWebActivity.initView, or that screen's title is left unset.
     */
    @OnClick({R.id.rl_about, R.id.rl_contact, R.id.rl_after_sale, R.id.rl_issue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_issue:
                IntentManager.toHelpWebActivity(this, "file:///android_asset/help/html/helpCenter.html", "help_issue");  //常见问题
                break;
            case R.id.rl_after_sale:
                IntentManager.toHelpWebActivity(this, "file:///android_asset/help/html/afterService.html", "help_sale"); // 售后服务
                break;
            case R.id.rl_contact:
                IntentManager.toHelpWebActivity(this, "file:///android_asset/help/html/contact.html", "help_contact");
                break;
            case R.id.rl_about:
                IntentManager.toAboutUsActivity(this);
                break;
            default:
                break;
        }
    }
}

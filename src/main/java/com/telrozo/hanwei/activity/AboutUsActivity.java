/*
 * Shows a fixed "about us" title and the version text from Utils.getVersion, and closes when the
 * back icon is tapped; its view fields and click handler are wired by AboutUsActivity_ViewBinding.
 */
package com.telrozo.hanwei.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.util.AppManager;
import com.telrozo.hanwei.util.Utils;

public class AboutUsActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;


    @Override
    protected void initView() {
        tvTitle.setText("关于我们");
        tvVersion.setText("版本号："+ Utils.getVersion(this));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getChileLayout() {
        return R.layout.activity_about_us;
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                // Closing goes through AppManager's no-argument finishActivity, which decides
                // which activity ends, instead of calling finish() directly as
                // AcquireCouponActivity does.
                AppManager.getAppManager().finishActivity();
                break;

        }
    }
}

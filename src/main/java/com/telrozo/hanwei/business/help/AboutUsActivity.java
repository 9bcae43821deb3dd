/*
 * Shows the app's version name and four text links. Each link opens a web page through
 * ServiceFactory.openWebPage. Two of the addresses come from AboutUsUrls, one is built from
 * DeviceHelper.h5BaseUrl, and one is fixed in this file.
 */
package com.telrozo.hanwei.business.help;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;

import app.util.ServiceFactory;
import app.device.DeviceHelper;
import app.web.AboutUsUrls;

@Route(path = "/view/aboutUs")
public class AboutUsActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public int getTitleResId() {
        return R.string.help_about_us;
    }

    @Override
    public void initContent() {
        TextView versionName = findViewById(R.id.about_us_version);
        // Stays null if the package lookup throws. The version then shows with an empty name
        // instead of crashing.
        PackageInfo info = null;
        try {
            // Looks up this app's own package with no extra flags, which is enough to read
            // versionName.
            info = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The version name fills the placeholder of the help_about_version format string.
        versionName.setText(getResources().getString(R.string.help_about_version, info != null ? info.versionName : ""));
        //用户服务协议
        ((TextView) findViewById(R.id.about_us_user_iprivacy_policy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceFactory.openWebPage(AboutUsActivity.this, AboutUsUrls.userServiceUrl);
            }
        });
        //用户协议
        ((TextView) findViewById(R.id.about_us_user_agreement)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceFactory.openWebPage(AboutUsActivity.this, AboutUsUrls.userAgreementUrl);
            }
        });
        //隐私协议
        ((TextView) findViewById(R.id.about_us_privacy_policy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is h5BaseUrl plus a fixed path whose type parameter selects the
                // privacy policy.
                ServiceFactory.openWebPage(AboutUsActivity.this, DeviceHelper.h5BaseUrl+"/h5app/#/rule?type=privacy_policy");
            }
        });
        //备案信息
        ((TextView) findViewById(R.id.about_us_icp)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fixed external address, unlike the others, which come from configuration.
                ServiceFactory.openWebPage(AboutUsActivity.this, "https://beian.miit.gov.cn/ ");
            }
        });
    }
}

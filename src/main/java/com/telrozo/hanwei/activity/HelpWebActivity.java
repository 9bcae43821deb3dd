/*
 * Shows one bundled help page in a WebView under a matching header title. initData reads the URL
 * and a title key from the launching intent and loads the page only when the URL is non-empty.
 * initView maps the key to a title and leaves the title unchanged for any key it does not know.
 * The back icon closes the screen through AppManager.
 */
package com.telrozo.hanwei.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.util.AppManager;

public class HelpWebActivity extends BaseActivity {

    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String url;
    private String titleType;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
           url = intent.getStringExtra("help_web_url");
           titleType = intent.getStringExtra("help_title");
        }
        // An empty or missing URL leaves the WebView blank, with no load attempted.
        if (!TextUtils.isEmpty(url)) {
            web.loadUrl(url);
        }
    }

    @Override
    protected void initView() {
        switch (titleType) {
            case "help_issue": // 常见问题
                tvTitle.setText("常见问题");
                break;
            case "help_sale": // 售后服务
                tvTitle.setText("售后服务");
                break;
            case "help_contact": // 联系我们
                tvTitle.setText("联系我们");
                break;
            default:
                break;
        }
    }

    @Override
    protected int getChileLayout() {
        return R.layout.activity_help_web;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                AppManager.getAppManager().finishActivity();
                break;
            default:
                break;
        }
    }
}

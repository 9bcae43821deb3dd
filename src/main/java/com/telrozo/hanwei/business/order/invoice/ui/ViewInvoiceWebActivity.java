/*
 * Full-screen web view for the invoice PDF address passed in the invoice_pdf_url extra. The web
 * view client and the reload listener both receive this activity, and with it its public webView,
 * loadingLayout and backLayout fields.
 */
package com.telrozo.hanwei.business.order.invoice.ui;

import android.view.View;
import android.webkit.WebView;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;

import app.order.invoice.listener.InvoiceWebViewClient;
import app.order.invoice.listener.WebReloadListener;

/**
 * Shows the invoice's PDF address (extra invoice_pdf_url) in a web view, with a loading layout
 * and a layout to load it again.
 */
public class ViewInvoiceWebActivity extends BaseActivity {
    public WebView webView;
    public View loadingLayout;
    public View backLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_view_invoice_web;
    }

    @Override
    public int getTitleResId() {
        return R.string.order_view_invoice_title;
    }

    @Override
    public void initContent() {
        webView = findViewById(R.id.invoice_web_view);
        loadingLayout = findViewById(R.id.invoice_loading_layout);
        backLayout = findViewById(R.id.invoice_reload_layout);
        // JavaScript is switched off before any page loads, so the setting already holds for the
        // first load.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.setWebViewClient(new InvoiceWebViewClient(this));
        backLayout.setOnClickListener(new WebReloadListener(this));
        // Loading runs last, after the client is set, so the client sees the very first page load.
        webView.loadUrl(getIntent().getStringExtra("invoice_pdf_url"));
    }
}

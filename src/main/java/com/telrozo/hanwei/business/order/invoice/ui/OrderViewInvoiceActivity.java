/*
 * Shows one order's invoice, named by the order_osl_seq and order_ono intent extras, and lets the
 * user open its PDF or e-mail it again. initContent binds the views, subscribes to the view
 * model's two result streams and wires the buttons. It calls showResult last, so the observers
 * exist before the first request. Each request shows the common loading indicator: a result hides
 * it in its observer, and an error hides it in the request's callback and shows the server
 * message. The loaded InfoByOrderBean is kept in invoice for the view button to read later.
 */
package com.telrozo.hanwei.business.order.invoice.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.order.invoice.model.GetInfoByOrderRequestForm;
import com.telrozo.hanwei.business.order.invoice.model.InfoByOrderBean;
import com.telrozo.hanwei.business.order.invoice.model.ResendEmailRequestForm;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.order.invoice.listener.InvoiceEmailListener;
import app.order.invoice.listener.InvoiceResultObserver;
import app.order.invoice.viewmodel.InvoiceViewModel;

/**
 * 查看发票: the invoice of the order (order_osl_seq, order_ono), its PDF in a web page, and sending
 * it again to an e-mail address entered in OrderInvoiceEmailFragment.
 */
@Route(path = "/view/OrderViewInvoice")
public class OrderViewInvoiceActivity extends BaseActivity {
    public String oslSeq;
    public String ono;
    public InvoiceViewModel viewModel;
    /**
     * Null until the first infoByOrderResult arrives; the view button checks for this before
     * reading it.
     */
    public InfoByOrderBean invoice;
    public TextView titleText;
    public TextView typeText;
    public TextView taxNumberText;
    public TextView amountText;
    public TextView timeText;
    public TextView viewButton;
    public TextView resendButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_view_invoice;
    }

    @Override
    public int getTitleResId() {
        return R.string.order_view_invoice_title;
    }

    @Override
    public void initContent() {
        oslSeq = getIntent().getStringExtra("order_osl_seq");
        ono = getIntent().getStringExtra("order_ono");
        // ViewModelProviders.of scopes the model to this activity, so it is kept across
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(InvoiceViewModel.class);
        titleText = findViewById(R.id.invoice_title_text);
        typeText = findViewById(R.id.invoice_type_text);
        taxNumberText = findViewById(R.id.invoice_tax_number_text);
        amountText = findViewById(R.id.invoice_amount_text);
        timeText = findViewById(R.id.invoice_time_text);
        viewButton = findViewById(R.id.invoice_view_button);
        resendButton = findViewById(R.id.invoice_resend_button);
        viewModel.infoByOrderResult.observe(this, bean -> {
            hideCommonLoading();
            invoice = bean;
            titleText.setText(bean.getInvoiceTitle());
            typeText.setText(bean.getInvoiceTypeTip());
            taxNumberText.setText(bean.getVatNumber());
            amountText.setText(bean.getInvoiceAmount());
            // getInvoiceTime is in seconds, and multiplying by 1000L gives milliseconds in long
            // arithmetic, so large values cannot overflow int. For example, 90 becomes 90000
            // before it is formatted as yyyy-MM-dd HH:mm in the China locale.
            timeText.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(bean.getInvoiceTime() * 1000L));
        });
        viewModel.resendEmailResult.observe(this, bean -> {
            hideCommonLoading();
            // isRet picks the success or failure text, and in both cases the loading indicator
            // shown by resendEmail is hidden first.
            showMessage(getString(bean.isRet() ? R.string.order_invoice_resend_success : R.string.order_invoice_resend_failed));
        });
        viewButton.setOnClickListener(v -> {
            // Taps do nothing until the invoice has loaded and has a non-empty PDF address.
            if (invoice != null && !TextUtils.isEmpty(invoice.getPdfUrl())) {
                startActivity(new Intent(this, ViewInvoiceWebActivity.class).putExtra("invoice_pdf_url", invoice.getPdfUrl()));
            }
        });
        resendButton.setOnClickListener(v -> {
            OrderInvoiceEmailFragment fragment = new OrderInvoiceEmailFragment();
            fragment.listener = new InvoiceEmailListener(this, fragment);
            fragment.show(getSupportFragmentManager(), "invoice_email");
        });
        // An invoice applied meanwhile (from the order list) is shown again.
        LiveEventBus.get().with("apply_invoice", String.class).observe(this, new InvoiceResultObserver(this));
        // Runs after every observer above is registered, so the first result cannot be missed.
        showResult(this);
    }

    /** Loads the invoice of the order again. */
    public static void showResult(OrderViewInvoiceActivity activity) {
        GetInfoByOrderRequestForm form = new GetInfoByOrderRequestForm();
        form.setOno(activity.ono);
        form.setOslSeq(activity.oslSeq);
        activity.showCommonLoading();
        // On error the server message is shown, and the invoice fields keep whatever they showed
        // before.
        activity.viewModel.getInfoByOrder(form, (e, code, msg) -> {
            activity.hideCommonLoading();
            activity.showMessage(msg);
        });
    }

    /** Sends the invoice of the order again, to email. */
    public void resendEmail(String email) {
        ResendEmailRequestForm form = new ResendEmailRequestForm();
        form.setOno(ono);
        form.setOslSeq(oslSeq);
        form.setUserEmail(email);
        showCommonLoading();
        viewModel.resendEmail(form, (e, code, msg) -> {
            hideCommonLoading();
            showMessage(msg);
        });
    }
}

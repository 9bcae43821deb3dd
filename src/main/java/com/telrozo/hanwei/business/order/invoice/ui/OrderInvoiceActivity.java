/*
 * Reads the order keys and the amount from the intent, shows the amount, and shows or hides the
 * company fields as the title type changes. Each input has a focus listener that receives this
 * activity. submit checks the fields in a fixed order, shows the message for the first wrong one
 * and stops. A valid form is sent through InvoiceViewModel while a loading indicator shows. The
 * applyInvoiceResult observer then hides the loading, posts the order number and closes the
 * screen, while failures go to InvoiceErrorCallback.
 */
package com.telrozo.hanwei.business.order.invoice.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.order.invoice.model.ApplyInvoiceRequestForm;

import java.util.regex.Pattern;

import app.order.invoice.listener.AddressFocusListener;
import app.order.invoice.listener.EmailFocusListener;
import app.order.invoice.listener.InvoiceErrorCallback;
import app.order.invoice.listener.PhoneFocusListener;
import app.order.invoice.listener.TaxNumberFocusListener;
import app.order.invoice.listener.TitleFocusListener;
import app.order.invoice.viewmodel.InvoiceViewModel;
import common.util.IdCardUtils;

/**
 * 申请电子发票: personal (type 1) or company (type 2) title, the company's tax number and address,
 * the phone and e-mail the invoice goes to. Opened with order_osl_seq, order_ono and
 * order_goods_price; a successful application posts the order number on "apply_invoice".
 */
@Route(path = "/view/OrderInvoice")
public class OrderInvoiceActivity extends BaseActivity {
    /**
     * Needs a local part of letters, digits and ._%+-, an @, a domain of letters, digits, dots or
     * hyphens, then a dot and at least two letters; a domain ending in a one-letter part does not
     * match.
     */
    public static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    public String oslSeq;
    public String ono;
    /**
     * Read from the intent as a string, shown as the amount text, and sent unchanged as the
     * invoice amount.
     */
    public String goodsPrice;
    public RadioGroup typeGroup;
    public EditText titleInput;
    public EditText taxNumberInput;
    public EditText phoneInput;
    public EditText emailInput;
    public EditText addressInput;
    public View companyLayout;
    public TextView amountText;
    public TextView submitButton;
    /**
     * True while submit reports a wrong field, so the focus listeners do not show a second message
     * for the same field.
     */
    public boolean hasWarned;
    public InvoiceViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_invoice;
    }

    @Override
    public int getTitleResId() {
        return R.string.order_invoice_title;
    }

    @Override
    public void initContent() {
        oslSeq = getIntent().getStringExtra("order_osl_seq");
        ono = getIntent().getStringExtra("order_ono");
        goodsPrice = getIntent().getStringExtra("order_goods_price");
        viewModel = ViewModelProviders.of(this).get(InvoiceViewModel.class);
        typeGroup = findViewById(R.id.invoice_type_group);
        titleInput = findViewById(R.id.invoice_title_input);
        taxNumberInput = findViewById(R.id.invoice_tax_number_input);
        phoneInput = findViewById(R.id.invoice_phone_input);
        emailInput = findViewById(R.id.invoice_email_input);
        addressInput = findViewById(R.id.invoice_address_input);
        companyLayout = findViewById(R.id.invoice_company_layout);
        amountText = findViewById(R.id.invoice_amount_text);
        submitButton = findViewById(R.id.invoice_submit_button);
        amountText.setText(goodsPrice);
        // Only the company button shows the company layout; any other checked id, including
        // personal, hides it.
        typeGroup.setOnCheckedChangeListener((group, checkedId) ->
                companyLayout.setVisibility(checkedId == R.id.invoice_type_company ? View.VISIBLE : View.GONE));
        titleInput.setOnFocusChangeListener(new TitleFocusListener(this));
        taxNumberInput.setOnFocusChangeListener(new TaxNumberFocusListener(this));
        phoneInput.setOnFocusChangeListener(new PhoneFocusListener(this));
        emailInput.setOnFocusChangeListener(new EmailFocusListener(this));
        addressInput.setOnFocusChangeListener(new AddressFocusListener(this));
        submitButton.setOnClickListener(v -> submit());
        // Runs for each posted result: the order number goes out on apply_invoice before finish()
        // closes the screen.
        viewModel.applyInvoiceResult.observe(this, bean -> {
            hideCommonLoading();
            LiveEventBus.get().with("apply_invoice").post(ono);
            finish();
        });
    }

    /**
     * Reads the radio group on every call, so the current choice always decides which rules apply
     * and what is sent.
     */
    public boolean isCompany() {
        return typeGroup.getCheckedRadioButtonId() == R.id.invoice_type_company;
    }

    public boolean isValidEmail(String email) {
        // Trims before matching, so leading or trailing spaces are accepted; an empty or null
        // string fails at once.
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email.trim()).matches();
    }

    /** The first wrong field is reported; a right form is posted. */
    public final void submit() {
        // Title and address are checked untrimmed but sent trimmed; tax number and phone are
        // trimmed before the check and sent that way.
        String title = titleInput.getText().toString();
        String taxNumber = taxNumberInput.getText().toString().trim();
        String phone = phoneInput.getText().toString().trim();
        String email = emailInput.getText().toString();
        String address = addressInput.getText().toString();
        // 0 means no error; any other value is a string resource id.
        int error = 0;
        // The order sets priority: a bad title and a bad phone together report only the title. Tax
        // number and address are checked only when the company type is chosen.
        if (IdCardUtils.isInvalidTitle(title)) {
            error = R.string.order_invoice_please_enter_right_invoice_title;
        } else if (isCompany() && IdCardUtils.isInvalidTaxNumber(taxNumber)) {
            error = R.string.order_invoice_please_enter_right_tax_number;
        } else if (isCompany() && IdCardUtils.isInvalidAddress(address)) {
            error = R.string.order_invoice_please_enter_right_business_address;
        } else if (!IdCardUtils.isValidPhone(phone)) {
            error = R.string.order_invoice_please_enter_right_phone_number;
        } else if (!isValidEmail(email)) {
            error = R.string.order_invoice_please_enter_right_email_01;
        }
        if (error != 0) {
            // Raised only around the showMessage call and lowered right after, so it is true only
            // while that call runs.
            hasWarned = true;
            showMessage(getString(error));
            hasWarned = false;
            return;
        }
        ApplyInvoiceRequestForm form = new ApplyInvoiceRequestForm();
        form.setOno(ono);
        form.setOslSeq(oslSeq);
        form.setInvoiceAmount(goodsPrice);
        // Kind and content type are always 1; only invoiceType follows the radio group, 2 for
        // company and 1 otherwise.
        form.setInvoiceKind(1);
        form.setContentType(1);
        form.setInvoiceType(isCompany() ? 2 : 1);
        form.setInvoiceTitle(title.trim());
        form.setUserMobile(phone);
        form.setUserEmail(email.trim());
        // A personal title sends no tax number or address, even if the hidden fields still hold
        // text.
        if (isCompany()) {
            form.setVatNumber(taxNumber);
            form.setCompanyAddress(address.trim());
        }
        // The loading indicator is shown before the request, and the result observer hides it on
        // success.
        showCommonLoading();
        viewModel.applyInvoice(form, new InvoiceErrorCallback(this));
    }
}

/*
 * Form for binding a bank card. The card number comes either from CameraActivity, which is started
 * with request code 10000 and read back in onActivityResult, or from a BankCardInfoBean in the
 * launch extras, which prefills and locks most fields. updateFlag and updateNextButton set or
 * clear bits of filledFlags, and submit is enabled only when all seven bits are set. submitNext
 * sends the number through loadBank, whose result fills the branch selector. A value on
 * bindBankCardLiveData shows a success toast, navigates to /view/calmeVio with the same amount and
 * the bound card, and finishes.
 */
package com.telrozo.hanwei.business.usercenter.income.messageverify.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.login.viewmodel.LoginViewModel;
import com.app.main.business.usercenter.income.messageverify.ui.BankNumberTextWatcher;
import messageverify.ui.CityPickerClickListener;
import com.app.main.business.usercenter.income.messageverify.ui.CnameTextWatcher;
import messageverify.ui.LinkagePickerClickListener;
import com.app.main.business.usercenter.income.messageverify.ui.SmsCodeTextWatcher;
import messageverify.ui.SubmitClickListener;
import messageverify.ui.SubmitOnEnterListener;
import com.app.main.business.usercenter.income.messageverify.ui.TinTextWatcher;
import messageverify.ui.VerifyCodeTextWatcher;
import income.messageverify.viewmodel.MessageVerifyViewModel;
import common.util.IdCardUtils;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.CardEditText;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.aldetec.hanwei.common.widgets.PhoneEditText;
import com.aldetec.hanwei.common.widgets.timepickerdialog.LinkageWheelPickerDialog;
import com.aldetec.hanwei.common.widgets.timepickerdialog.config.LinkageDataBean;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.login.api.SmsAuthCodeForm;
import com.telrozo.hanwei.business.usercenter.income.calmevio.model.BankCardInfoBean;
import com.telrozo.hanwei.business.usercenter.income.messageverify.api.MessageVerifyRequestForm;
import com.telrozo.hanwei.widget.addresspicker.dialogfragment.AddressPickerDialogFragment;
import com.telrozo.hanwei.widget.inputview.InputEditTextView;
import com.telrozo.hanwei.widget.inputview.SelectSingleView;
import app.titlebar.TitleBarFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@Route(path = "/view/messageVerify")
public class MessageVerifyActivity extends BaseActivity {

    /**
     * Injected by MessageVerifyActivity$$ARouter$$Autowired. It is only passed on, unchanged, to
     * /view/calmeVio after a successful bind.
     */
    @Autowired(name = "allCashAmount")
    public String allCashAmount;

    /**
     * When non-null, initContent copies it into the form, locks the name, id number, bank and
     * region fields, and marks the bank and region flags as done.
     */
    @Autowired(name = "income_cash_bank_card_info_key")
    public BankCardInfoBean bankCardInfo;

    public long cityId;
    public long provinceId;
    public LoginViewModel smsViewModel;
    public MessageVerifyViewModel viewModel;
    public MessageVerifyRequestForm requestForm = new MessageVerifyRequestForm();
    public TextView backListButton;
    public IconFontTextView cameraButton;
    public InputEditTextView cnameInput;
    public InputEditTextView tinInput;
    public CardEditText bankNumberInput;
    public PhoneEditText phoneInput;
    public AppCompatTextView smsButton;
    public InputEditTextView smsCodeInput;
    public SelectSingleView bankSelect;
    public SelectSingleView branchSelect;
    public TextView nextButton;

    /**
     * Bit set of completed inputs. updateNextButton enables submit only when it equals 0x7F,
     * meaning all seven low bits are set.
     */
    public int filledFlags;
    public ShowBackListDialog backListDialog;
    public AddressPickerDialogFragment addressPicker;
    /**
     * True from an SMS request until the countdown reaches 0. While it is true, the SMS button
     * ignores taps.
     */
    public boolean smsSending;
    public String phone;
    public String bankNumber;
    public String inputText;
    public String bankCode;
    /**
     * Names of the region picked in CityPickerClickListener, shown together in bankSelect.
     */
    public String provinceName;
    public String cityName;

    /**
     * Static entry point that lets classes outside the activity set or clear a completion bit. It
     * just forwards to updateNextButton.
     */
    public static void updateFlag(MessageVerifyActivity messageVerifyActivity, int flag, boolean condition) {
        messageVerifyActivity.updateNextButton(flag, condition);
    }

    /**
     * Copies the unformatted card number into the form before loadBank. The lambda handles only
     * failure; a found bank arrives through the bankLiveData observer.
     */
    public static void submitNext(MessageVerifyActivity messageVerifyActivity) {
        messageVerifyActivity.showCommonLoading();
        messageVerifyActivity.requestForm.setBankNumber(messageVerifyActivity.bankNumberInput.getOriginText());

        messageVerifyActivity.viewModel.loadBank(messageVerifyActivity.requestForm, (throwable, errorCode, errorMsg) -> {
            messageVerifyActivity.hideCommonLoading();
            messageVerifyActivity.showMessage(errorMsg);
        });
    }

    /**
     * Same failure handling as the inline callbacks: hide the loading overlay and show errorMsg.
     */
    public void onRequestError(Throwable throwable, int errorCode, String errorMsg) {
        hideCommonLoading();
        showMessage(errorMsg);
    }

    @Override
    public void initContent() {
        backListButton = findViewById(R.id.back_list_text_view);
        // The dialog is built on the first tap and reused after that, always shown under the same
        // tag.
        backListButton.setOnClickListener(v -> {
            if (backListDialog == null) {
                backListDialog = new ShowBackListDialog();
            }
            backListDialog.show(getSupportFragmentManager(), "show_back_list_dialog_tag");
        });
        cameraButton = findViewById(R.id.bank_card_edit_camera);
        cameraButton.setOnClickListener(v -> {
            // The fragment reference holds null, so the camera is always started from the
            // activity. Request code 10000 is the one onActivityResult checks.
            WeakReference mActivity = new WeakReference<>(MessageVerifyActivity.this);
            WeakReference mFragment = new WeakReference<>(null);
            Activity activity = (Activity) mActivity.get();
            Fragment fragment = (Fragment) mFragment.get();
            Intent cameraIntent = new Intent(activity, CameraActivity.class);
            if (fragment != null) {
                fragment.startActivityForResult(cameraIntent, 10000);
            } else {
                activity.startActivityForResult(cameraIntent, 10000);
            }
        });
        cnameInput = findViewById(R.id.cname_edit);
        cnameInput.getInputNum().addTextChangedListener(new CnameTextWatcher(this));
        tinInput = findViewById(R.id.tin_edit);
        // DigitsKeyListener limits typed characters to those listed in restrict_tin.
        tinInput.getInputNum().setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.restrict_tin)));
        tinInput.getInputNum().addTextChangedListener(new TinTextWatcher(this));
        bankNumberInput = findViewById(R.id.bank_number_edit);
        bankNumberInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The card number field stays disabled until a camera result enables it in
        // onActivityResult. Prefilled card info sets its text but does not enable it.
        bankNumberInput.setEnabled(false);
        bankNumberInput.addTextChangedListener(new BankNumberTextWatcher(this));
        bankNumberInput.setOnEditorActionListener(new SubmitOnEnterListener(this));
        bankSelect = findViewById(R.id.select_area_view);
        bankSelect.setOnClickRightListener(new CityPickerClickListener(this));
        branchSelect = findViewById(R.id.select_branch_view);
        branchSelect.setOnClickRightListener(new LinkagePickerClickListener(this));
        phoneInput = findViewById(R.id.phone_edit);
        phoneInput.addTextChangedListener(new VerifyCodeTextWatcher(this));
        smsButton = findViewById(R.id.sms_text_view);
        smsButton.setEnabled(false);
        // Taps are ignored while a countdown runs or when the phone number is invalid. The
        // countdown starts and smsSending is set right after the request is sent, without waiting
        // for its result, so a failed send still locks the button until the countdown reaches 0.
        smsButton.setOnClickListener((view) -> {
            if (smsSending) {
                return;
            }
            if (!validatePhone()) {
                return;
            }
            SmsAuthCodeForm verifyCodeForm = new SmsAuthCodeForm();
            verifyCodeForm.setPhone(phone);
            verifyCodeForm.setScene("register_login");
            smsViewModel.sendSmsAuthCode(verifyCodeForm, (throwable, errorCode, errorMsg) -> {
                showMessage(errorMsg);
            }, () -> {
                showMessage(getResources().getString(R.string.toast_verify_code_send_success));
            });
            smsViewModel.startCountdown();
            smsSending = true;
        });
        smsCodeInput = findViewById(R.id.verify_code_edit);
        smsCodeInput.getInputNum().addTextChangedListener(new SmsCodeTextWatcher(this));
        nextButton = findViewById(R.id.submit_button);
        nextButton.setOnClickListener(new SubmitClickListener(this));
        // Prefill path: fields are filled and locked, their click listeners removed, and
        // FLAG_SELECT and FLAG_BRANCH set, so filledFlags starts at 0x18. Long.parseLong throws
        // NumberFormatException if either region id is null or not a whole number.
        if (bankCardInfo != null) {
            cnameInput.setInputNum(bankCardInfo.getCnname());
            cnameInput.getInputNum().setEnabled(false);
            tinInput.setInputNum(bankCardInfo.getTincode());
            tinInput.getInputNum().setFocusable(false);
            bankNumberInput.setText(bankCardInfo.getBankNumber());
            cameraButton.setOnClickListener(null);
            branchSelect.setRightText(bankCardInfo.getBankName());
            branchSelect.setOnClickRightListener(null);
            bankSelect.setRightText(bankCardInfo.getProvinceName() + bankCardInfo.getCityName());
            bankSelect.setOnClickRightListener(null);
            updateNextButton(FLAG_SELECT, true);
            updateNextButton(FLAG_BRANCH, true);
            bankCode = bankCardInfo.getBankCode();
            provinceId = Long.parseLong(bankCardInfo.getProvinceId());
            cityId = Long.parseLong(bankCardInfo.getCityId());
        }
        smsViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        observeCountdown();
        initLinkageData();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        viewModel = ViewModelProviders.of(this).get(MessageVerifyViewModel.class);
        observeCountdown();
        // A successful bind opens the cash page with the same amount and the bound card, then
        // finishes so this form is no longer on the back stack.
        viewModel.bindBankCardLiveData.observe(this, bankCardInfo -> {
            hideCommonLoading();
            showMessage(getResources().getString(R.string.bind_bank_success));
            ARouter.getInstance().build("/view/calmeVio")
                    .withString("allCashAmount", allCashAmount)
                    .withParcelable("income_cash_bank_card_info_key", bankCardInfo.getInfo())
                    .navigation();
            finish();
        });
        // Only a non-empty bank name is shown and marks the branch as done. bankCode is taken from
        // bankNum either way, so it can end up null or empty.
        viewModel.bankLiveData.observe(this, bankBean -> {
            hideCommonLoading();
            if (!TextUtils.isEmpty(bankBean.getBankName())) {
                updateNextButton(FLAG_BRANCH, true);
                branchSelect.setRightText(bankBean.getBankName());
            }
            bankCode = bankBean.getBankNum();
        });
        // Focus moves to the back-list text so no input field holds focus when the screen opens.
        backListButton.setFocusable(true);
        backListButton.setFocusableInTouchMode(true);
        backListButton.requestFocus();
    }

    /**
     * Builds one LinkageDataBean per entry of linkage_address, using the array index as the id. An
     * entry like "A,B" gives value A and value2 B. An empty entry, or one that does not split into
     * exactly two parts, still adds a blank bean, so list positions stay equal to array indexes.
     */
    private void initLinkageData() {
        linkageData = new ArrayList<>();
        String[] strArr = getResources().getStringArray(R.array.linkage_address);
        for (int i = 0; i < strArr.length; i++) {
            LinkageDataBean item = new LinkageDataBean();
            if (!TextUtils.isEmpty(strArr[i])) {
                String[] names = strArr[i].split(",");
                if (names.length == 2) {
                    item.setId(i);
                    item.setValue(names[0]);
                    item.setValue2(names[1]);
                }
            }
            linkageData.add(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful scan from request 10000 is used. The card number is filled in and the
        // field is enabled for editing, and a non-empty bank name marks the branch as done.
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            BankCardInfoBean bankCardInfoBean = data.getParcelableExtra("bank_card_info_key");
            bankNumberInput.setText(bankCardInfoBean.getCardNo());
            if (!TextUtils.isEmpty(bankCardInfoBean.getBankName())) {
                updateNextButton(FLAG_BRANCH, true);
                branchSelect.setRightText(bankCardInfoBean.getBankName());
            }
            bankCode = bankCardInfoBean.getBankCode();
            bankNumberInput.setEnabled(true);

        }
    }

    /**
     * Each countdown value repaints the SMS button. A value of 0 restores the accent style and
     * label and clears smsSending; any other value shows the remaining seconds in grey.
     */
    public final void observeCountdown() {
        smsViewModel.countdown.observe(this, second -> {
            if (second == 0) {
                smsSending = false;
                smsButton.setBackgroundResource(R.drawable.shape_rect_accent_corner_bg);
                smsButton.setText(R.string.get_sms_verify_code);
                smsButton.setTextColor(0xffb80a1c);
            } else {
                smsButton.setBackgroundResource(R.drawable.shape_rect_hint_corner_bg);
                smsButton.setText(getString(R.string.get_sms_verify_countdown, second));
                smsButton.setTextColor(0xff666666);
            }
        });
    }

    /**
     * As a side effect, stores the phone text in the phone field, which the SMS click then sends.
     * An empty number and a badly formatted number each show their own message and return false.
     */
    public final boolean validatePhone() {
        phone = phoneInput.getPhoneText();
        boolean submitCondition = true;
        if (TextUtils.isEmpty(phone)) {
            showMessage(getResources().getString(R.string.cellphone_can_not_empty));
            submitCondition = false;
        } else {
            if (!IdCardUtils.isValidPhone(phone)) {
                showMessage(getResources().getString(R.string.cellphone_format_error));
                submitCondition = false;
            }
        }
        return submitCondition;
    }

    /**
     * Sets or clears one bit and then re-checks submit. With filledFlags at 0x18 after prefill,
     * clearing FLAG_BRANCH gives 0x10 and keeps submit disabled. Submit turns on only once 0x01,
     * 0x02, 0x04, 0x20 and 0x40 are also set.
     */
    public final void updateNextButton(int flag, boolean condition) {
        if (condition) {
            filledFlags |= flag;
        } else {
            filledFlags &= ~flag;
        }
        // 七项输入全部完成后才可提交
        nextButton.setEnabled(filledFlags == 0x7F);
    }

    @Override
    public View createTitleBar(TitleBarFactory factory) {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_verify;
    }

    @Override
    public int getTitleResId() {
        return R.string.message_verify_title_bind_bank_card;
    }

    /**
     * FLAG_BRANCH marks the bank name shown in branchSelect, and FLAG_SELECT marks the region
     * shown in bankSelect, matching where each flag is set.
     */
    private static final int FLAG_BRANCH = 0x08;
    private static final int FLAG_SELECT = 0x10;
    public ArrayList<LinkageDataBean> linkageData;
    public InputMethodManager inputMethodManager;
    public LinkageWheelPickerDialog areaPicker;
    public int pendingCount;
}

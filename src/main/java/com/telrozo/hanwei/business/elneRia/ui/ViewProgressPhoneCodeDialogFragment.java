/*
 * Shows a dialog with a bound mobile number, where the user requests an SMS code and submits it to
 * open the report list. progressItem must be set before the view is created, because onCreateView
 * reads its mobile both for display and for the SMS form. Sending posts an SmsAuthCodeForm through
 * LoginViewModel and starts the view model's countdown, whose LiveData drives how the send button
 * looks. setCountdownRunning later stops that countdown through the kept Disposable. Submitting
 * needs a submitListener that is a ViewProgressPhoneCodeListener; its fragment is dismissed before
 * MyReportListActivity.launch runs with the entered code.
 */
package com.telrozo.hanwei.business.elneRia.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import app.login.viewmodel.LoginViewModel;

import b.s.CommonUtils;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.elneRia.model.HpvBean;
import com.telrozo.hanwei.business.login.api.SmsAuthCodeForm;

import io.reactivex.disposables.Disposable;

import hpv.ui.LayoutChangeListener;
import hpv.ui.ViewProgressPhoneCodeListener;
import hpv.ui.WeChatLoginObserver;

public class ViewProgressPhoneCodeDialogFragment extends DialogFragment {

    /**
     * Values 1 and 2 pick the dialog title in onCreateView; any other value leaves the layout's
     * own title.
     */
    public int type;
    public LoginViewModel viewModel;
    public TextView sendButton;
    public AppCompatEditText codeInput;
    public HpvBean.ListBean progressItem;
    public BaseActivity activity;

    public void setProgressItem(HpvBean.ListBean progressItem) {
        this.progressItem = progressItem;
    }

    public interface SubmitListener {
    }

    public SubmitListener submitListener;
    /**
     * Holds the countdown started by the last send tap so setCountdownRunning can dispose it. It
     * stays null until the first tap.
     */
    public Disposable disposable;

    public ViewProgressPhoneCodeDialogFragment(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The feature must be requested before the dialog gets its content.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A transparent window background lets the layout's own background show, and touching
        // outside the dialog cancels it.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_view_progress_phone_code, container);
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        // LiveData delivers values only while the fragment is started, which is after sendButton
        // is assigned below. Zero restores the send look; any other value shows the wait text, so
        // 59, for example, formats sms_code_wait with 59.
        viewModel.countdown.observe(this, seconds -> {
            if (seconds == 0) {
                sendButton.setBackgroundResource(R.drawable.btn_sms_code_bg_1);
                sendButton.setText(R.string.sms_code_send);
                sendButton.setTextColor(0xffb80a1c);
            } else {
                sendButton.setBackgroundResource(R.drawable.btn_sms_code_bg);
                sendButton.setText(getString(R.string.sms_code_wait, seconds));
                sendButton.setTextColor(0xff666666);
            }
        });

        TextView dialogTitleView = view.findViewById(R.id.dialog_title);
        TextView submitButton = view.findViewById(R.id.start);
        sendButton = view.findViewById(R.id.send);
        TextView phoneView = view.findViewById(R.id.phone);
        codeInput = view.findViewById(R.id.code);
        if (type == 1)
            dialogTitleView.setText(R.string.wechat_bind_phone);
        else if (type == 2) {
            dialogTitleView.setText("短信验证");
        }
        phoneView.setText(progressItem.getBindMobile());
        sendButton.setOnClickListener(v -> {
            SmsAuthCodeForm form = new SmsAuthCodeForm();
            form.setPhone(progressItem.getBindMobile());
            form.setScene("register_login");
            // The first callback shows the server's message on failure; the second shows a fixed
            // success text.
            viewModel.sendSmsAuthCode(form,
                    (httpApiResultPackage_exception, code, message) -> activity.showMessage(message),
                    () -> activity.showMessage(getResources().getString(R.string.sms_code_send_success)));
            // The countdown starts right after the request is issued, without waiting for either
            // callback.
            disposable = viewModel.startCountdown();
        });

        submitButton.setOnClickListener(v -> {
            // Without a listener the tap does nothing, not even the empty-code check.
            if (submitListener == null)
                return;
            String code = codeInput.getText().toString();
            if (CommonUtils.isEmptyString(code)) {
                activity.showMessage("验证码不能为空");
            } else {
                // The cast throws ClassCastException for any other SubmitListener implementation.
                // The name and mobile for the launch come from the listener's reportParameters,
                // not from progressItem.
                ViewProgressPhoneCodeListener listener = (ViewProgressPhoneCodeListener) submitListener;
                listener.fragment.dismiss();
                MyReportListActivity.launch(listener.reportParameters.getListBean().getBindName(), listener.reportParameters.getListBean().getBindMobile(), code);
            }
        });

        view.addOnLayoutChangeListener(new LayoutChangeListener(this, view));

        viewModel.weChatLoginResult.observe(this, new WeChatLoginObserver(this));
        return view;
    }

    public void setSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * Must run after onCreateView, since it touches sendButton and codeInput. It first disposes
     * any running countdown. Passing true shows a disabled grey retry button, and passing false
     * shows an enabled red one. Both branches set the retry text and clear the entered code.
     */
    public final void setCountdownRunning(boolean b) {
        if (disposable != null) {
            disposable.dispose();
        }
        if (b) {
            sendButton.setBackgroundResource(R.drawable.btn_sms_code_bg_2);
            sendButton.setText(R.string.sms_code_wait_retry);
            sendButton.setTextColor(0xffcccccc);
            sendButton.setEnabled(false);
        } else {
            sendButton.setBackgroundResource(R.drawable.btn_sms_code_bg_1);
            sendButton.setTextColor(0xffb80a1c);
            sendButton.setText(R.string.sms_code_wait_retry);
            sendButton.setEnabled(true);
        }
        codeInput.setText("");
    }
}

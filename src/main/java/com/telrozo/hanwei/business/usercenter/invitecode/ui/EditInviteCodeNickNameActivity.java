/*
 * Lets the user edit the nickname on the invite card. It prefills the input from the "_nickName"
 * extra and caps it at 40 characters. When the view model reports success, it returns the typed
 * text to the caller under the same key with RESULT_OK and closes. Clearing, live text checks and
 * submission are handed to listener objects that receive this activity.
 */
package com.telrozo.hanwei.business.usercenter.invitecode.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.invitecode.model.SetInviteNickNameRequestForm;

import widget.ui.MaxLengthTextWatcher;
import invitecode.listeners.NickNameClearListener;
import invitecode.listeners.NickNameTextWatcher;
import invitecode.listeners.NickNameSubmitListener;
import usercenter.invitecode.viewmodel.InviteCodeViewModel;

/**
 * 邀请码-修改昵称
 */
@Route(path = "/view/nickSet")
public class EditInviteCodeNickNameActivity extends BaseActivity {

    public IconFontTextView clearIconTextView;
    public TextView confirmTextView;
    public EditText nickNameEditText;
    /**
     * Set by the generated autowired injector from the "_nickName" extra; it may be null or empty.
     */
    @Autowired(name = "_nickName")
    public String nickName;
    public InviteCodeViewModel viewModel;

    public SetInviteNickNameRequestForm requestForm = new SetInviteNickNameRequestForm();

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_invite_code_nickname;
    }

    @Override
    public int getTitleResId() {
        return R.string.user_center_edit_invite_code_nickname;
    }

    @Override
    public void initContent() {
        nickNameEditText = findViewById(R.id.nick_name_input);
        clearIconTextView = findViewById(R.id.clear_input);
        clearIconTextView.setOnClickListener(new NickNameClearListener(this));

        // The length-cap watcher is added before the activity's own watcher, so it sees each
        // change first.
        nickNameEditText.addTextChangedListener(new MaxLengthTextWatcher(40, nickNameEditText));
        nickNameEditText.addTextChangedListener(new NickNameTextWatcher(this));

        confirmTextView = findViewById(R.id.confirm);
        confirmTextView.setOnClickListener(new NickNameSubmitListener(this));

        // setSelection puts the cursor after the prefilled text; this is skipped for null or empty
        // so the field stays blank.
        if (!TextUtils.isEmpty(nickName)) {
            nickNameEditText.setText(nickName);
            nickNameEditText.setSelection(nickName.length());
        }

        viewModel = ViewModelProviders.of(this).get(InviteCodeViewModel.class);
        // The returned value is the field's current text, not data from the server response;
        // InviteCodeActivity reads it back under "_nickName".
        viewModel.nickNameResult.observe(this, beanBaseBean -> {
            hideCommonLoading();
            Intent intent = new Intent();
            intent.putExtra("_nickName", nickNameEditText.getText().toString());
            setResult(RESULT_OK, intent);
            showMessage(getResources().getString(R.string.invite_code_nick_name_setting_success));
            finish();
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * On failure it hides the loading indicator and shows errorMsg, and the activity stays open.
     */
    public void onRequestFailed(Throwable e, int errorCode, String errorMsg) {
        hideCommonLoading();
        showMessage(errorMsg);
    }
}

/*
 * Drives the acting-member login screen. requestValidation sends a phone number to
 * ActingMemberViewModel. The validatorResult observer then either opens ActingMemberDialogFragment
 * so one of several accounts can be picked, or fills the upline views straight away, and
 * updateUserView stores the chosen subordinateUserId. submitLogin sends the phone, the password
 * and that id; the loginResult observer saves the token in TokenHolder and in preferences, then
 * asks UserCenterViewModel for user info, whose result goes to ActingMemberLoginObserver. The
 * jumpUrl and subordinateUserId fields carry state between these steps, so a login sent before any
 * existing account has been picked carries a null subordinate id.
 */
package com.telrozo.hanwei.business.usercenter.member.ui;

import com.telrozo.hanwei.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import usercenter.member.ui.ActingMemberClearWatcher;
import usercenter.member.ui.ActingMemberErrorHandler;
import usercenter.member.ui.ActingMemberLoginObserver;
import usercenter.member.ui.ActingMemberPhoneWatcher;
import usercenter.member.ui.ActingMemberSubmitClickListener;
import usercenter.member.viewmodel.ActingMemberViewModel;
import app.usercenter.mine.viewmodel.UserCenterViewModel;
import app.common.util.SpHelper;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.telrozo.hanwei.business.usercenter.member.model.ActingMemberLoginForm;
import com.telrozo.hanwei.business.usercenter.member.model.ActingMemberValidatorBean;
import com.telrozo.hanwei.business.usercenter.member.model.ActingMemberValidatorRequestForm;
import app.account.TokenHolder;

@Route(path = "/view/actingMember")
public class ActingMemberActivity extends BaseActivity {

    public EditText phoneEdit;
    public EditText passwordEdit;
    public IconFontTextView clearPhoneIcon;
    public IconFontTextView clearPasswordIcon;
    public TextView uplineCpIdText;
    public LinearLayout uplineCpIdLayout;
    public TextView uplineCpNameText;
    public TextView submitButton;
    public RelativeLayout uplineLayout;

    /**
     * Handles validation and login; bindViewModel is used only after a token has been stored.
     */
    public ActingMemberViewModel memberViewModel;
    public UserCenterViewModel bindViewModel;

    public String jumpUrl;
    /**
     * Null until updateUserView picks an existing account; it is sent as-is in the login form.
     */
    public String subordinateUserId;

    public int isRegister;

    /**
     * Static accessor for the jump URL from the last login result; it returns null before any
     * result arrives.
     */
    public static String getJumpUrl(ActingMemberActivity activity) {
        return activity.jumpUrl;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_acting_member;
    }

    @Override
    public int getTitleResId() {
        return R.string.acting_member_title;
    }

    @Override
    public void initContent() {
        phoneEdit = findViewById(R.id.phone);
        passwordEdit = findViewById(R.id.password);
        uplineCpIdText = findViewById(R.id.upline_cpid);
        uplineCpIdLayout = findViewById(R.id.upline_cpid_layout);
        uplineCpNameText = findViewById(R.id.upline_cpname);
        submitButton = findViewById(R.id.commit);
        uplineLayout = findViewById(R.id.upline_layout);
        clearPhoneIcon = findViewById(R.id.clear_phone);
        clearPasswordIcon = findViewById(R.id.clear_password);
        // Clearing the field with setText also fires the text watchers that are added below.
        clearPhoneIcon.setOnClickListener(v -> {
            phoneEdit.setText("");
        });
        clearPasswordIcon.setOnClickListener(v -> {
            passwordEdit.setText("");
        });

        passwordEdit.addTextChangedListener(new ActingMemberClearWatcher(this));
        phoneEdit.addTextChangedListener(new ActingMemberPhoneWatcher(this));
        submitButton.setOnClickListener(new ActingMemberSubmitClickListener(this));

        // Both view models are scoped to this activity and must exist before the observers below
        // are attached.
        memberViewModel = ViewModelProviders.of(this).get(ActingMemberViewModel.class);
        bindViewModel = ViewModelProviders.of(this).get(UserCenterViewModel.class);
        // With isNeedSelect 1 the user picks an account in a dialog. Otherwise position 0 is used,
        // and for a new registration (isRegister 1) that reads no list entry at all.
        memberViewModel.validatorResult.observe(this, bean -> {
              //判断是否是新注册用户
              this.isRegister = bean.getIsRegister();

              //是否有多个用户，需要选择
              if (bean.getIsNeedSelect() == 1) {
                  showUserSelectDialog(bean);
              } else {
                  updateUserView(bean, 0);
              }
        });

        // Hides the loading shown by submitLogin. An empty or null token shows an empty message
        // and stops there; otherwise the token goes to TokenHolder and preferences before user
        // info is requested.
        memberViewModel.loginResult.observe(this, bean -> {
            this.hideCommonLoading();
            this.jumpUrl = bean.getJumpUrl();
            String token = bean.getToken();
            String isActing = bean.getIsActing();
            String actingId = bean.getActingId();

            if (TextUtils.isEmpty(token)) {
                showMessage("");
            } else {
                //写入token
                TokenHolder.token = token;
                //写入持久化token
                SpHelper.getInstance(this).put("hanwei_user_token", token);
                SpHelper.getInstance(this).put("hanwei_user_is_acting", isActing);
                SpHelper.getInstance(this).put("hanwei_user_acting_id", actingId);
                // Loading is shown again for the user-info request, and failures are passed to
                // ActingMemberErrorHandler.
                this.showCommonLoading();
                this.bindViewModel.loadUserInfo(new ActingMemberErrorHandler(this));
            }
        });

        bindViewModel.userInfo.observe(this, new ActingMemberLoginObserver(this));
    }

    /**
     * On success the loading is hidden by the loginResult observer; this callback hides it only on
     * failure and shows the server message.
     */
    public final void submitLogin(){
        ActingMemberLoginForm loginForm = new ActingMemberLoginForm();

        loginForm.setPhone(phoneEdit.getText().toString());
        loginForm.setPassword(passwordEdit.getText().toString());
        loginForm.setMpCode("");
        loginForm.setSubordinateUserId(subordinateUserId);

        this.showCommonLoading();
        this.memberViewModel.login(loginForm, (error, code, message) -> {
            this.hideCommonLoading();
            this.showMessage(message);
        });
    }

    /**
     * Shows no loading indicator. A failed request only shows its message, and a successful one
     * arrives through validatorResult.
     */
    public final void requestValidation(String phone) {
        ActingMemberValidatorRequestForm form = new ActingMemberValidatorRequestForm();

        form.setPhone(phone);

        memberViewModel.validate(form, (error, code, message) -> {
            showMessage(message);
        });
    }

    /**
     * The listener's string is treated as a position in bean's user list, not as an account id. An
     * empty or null string clears the phone field; otherwise, for example, "2" selects the third
     * entry. A string that is not an integer makes Integer.parseInt throw NumberFormatException.
     */
    public void showUserSelectDialog(ActingMemberValidatorBean bean) {
        ActingMemberDialogFragment fragment = new ActingMemberDialogFragment();

        fragment.setUserList(bean.getUserList());
        fragment.setListener(new ActingMemberDialogFragment.OnUserSelectListener() {
            @Override
            public void onUserSelected(String id) {
                if (TextUtils.isEmpty(id)) {
                    //用户未选择，将用户输入框清空
                    phoneEdit.setText("");
                } else {
                    updateUserView(bean, Integer.parseInt(id));
                }
            }
        });

        fragment.show(getSupportFragmentManager(), "");
    }

    /**
     * When isRegister is 1, this only hides the upline section and leaves subordinateUserId
     * unchanged. Otherwise selectedPostion must be a valid index into the user list. The entry's
     * id is turned into text for the later login form, so 12345 becomes "12345".
     */
    public final void updateUserView(ActingMemberValidatorBean bean, int selectedPostion) {
        if (bean.getIsRegister() == 1) {
            //是新注册的用户
            uplineLayout.setVisibility(View.GONE);
        } else {
            //是已存在注册用户
            uplineLayout.setVisibility(View.VISIBLE);
            subordinateUserId = "" + bean.getUserList().get(selectedPostion).getSubordinateUserId();
            // An upline CP id of 0 counts as absent and hides its row.
            if (bean.getUserList().get(selectedPostion).getUplineCpId() == 0) {
                //上级CPID为空
                uplineCpIdLayout.setVisibility(View.GONE);
            } else {
                //上级CPID不为空
                uplineCpIdLayout.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(bean.getUserList().get(selectedPostion).getUplineCpName())) {
                //上级CP名称为空
                uplineCpNameText.setVisibility(View.GONE);
            } else {
                //上级CP名称不为空
                uplineCpNameText.setVisibility(View.VISIBLE);
            }
            uplineCpIdText.setText(bean.getUserList().get(selectedPostion).getUplineCpId() + "");
            uplineCpNameText.setText(bean.getUserList().get(selectedPostion).getUplineCpName());
        }
    }

}

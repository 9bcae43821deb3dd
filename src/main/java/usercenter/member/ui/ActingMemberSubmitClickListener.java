/*
 * On submit, hides the keyboard and then checks the form in order. It requires a phone number, and
 * a password only when isRegister is 0, before calling submitLogin.
 */
package usercenter.member.ui;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.member.ui.ActingMemberActivity;

import app.util.ServiceFactory;

/**
 * 提交按钮点击事件
 */
public class ActingMemberSubmitClickListener implements View.OnClickListener {
    public final ActingMemberActivity activity;
    public ActingMemberSubmitClickListener(ActingMemberActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        //消除键盘
        ServiceFactory.hideSoftInput(activity, activity.passwordEdit);

        // Only the first failing check shows a message. The phone text is compared untrimmed, so
        // only an entirely empty field is rejected.
        if (activity.phoneEdit.getText().toString().equals("")) {
            activity.showMessage("请输入手机号码！");
        } else if (activity.passwordEdit.getText().toString().equals("") && activity.isRegister == 0) {
            activity.showMessage("请输入初始密码！");
        } else {
            activity.submitLogin();
        }
    }
}

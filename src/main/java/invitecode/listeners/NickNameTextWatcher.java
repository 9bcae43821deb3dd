/*
 * Keeps the nickname editor's clear icon visible only while the field holds text, so
 * NickNameClearListener has something to clear.
 */
package invitecode.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.telrozo.hanwei.business.usercenter.invitecode.ui.EditInviteCodeNickNameActivity;

public class NickNameTextWatcher implements TextWatcher {
    public final EditInviteCodeNickNameActivity activity;

    public NickNameTextWatcher(EditInviteCodeNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, including the setText("") from NickNameClearListener, which hides
        // the icon again.
        if (!TextUtils.isEmpty(s.toString())) {
            activity.clearIconTextView.setVisibility(View.VISIBLE);
        } else {
            activity.clearIconTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

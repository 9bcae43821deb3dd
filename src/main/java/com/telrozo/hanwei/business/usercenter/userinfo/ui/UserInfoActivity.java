/*
 * Shows the current user's profile. initContent binds the views, subscribes to UserInfoViewModel's
 * userInfo and placementCheckResult, then shows the loading indicator and asks the view model to
 * load the profile. Each userInfo value hides the loading, is stored in userInfo3, and fills the
 * avatar, nickname, customer number, superior, bind button and placement row in that order. While
 * ServiceFactory.isActing is true, an absent superior or a bindable profile ends the update early,
 * so later sections keep their previous state. A placementCheckResult with status 0 triggers a
 * profile reload; any other status only shows its message.
 */
package com.telrozo.hanwei.business.usercenter.userinfo.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.CircularImageView;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.invitecode.ui.InviteCodeDialogFragment;
import com.telrozo.hanwei.business.usercenter.userinfo.model.UserInfoBean;

import app.usercenter.userinfo.vm.UserInfoViewModel;
import app.imageloader.config.ImageRequest;
import app.util.ServiceFactory;

@Route(path = "/view/userInfo")
public class UserInfoActivity extends BaseActivity {
    /**
     * Latest profile from the observer. The bind button's click handler reads this field, so the
     * dialog title comes from the profile current at click time.
     */
    public UserInfoBean userInfo3;
    public UserInfoViewModel viewModel;
    public TextView nicknameText;
    public TextView customerNumText;
    public TextView superiorText;
    public TextView placementText;
    public CircularImageView avatarImage;
    public LinearLayout placementLayout;
    public IconFontTextView bindButton;

    @Override
    public int getTitleResId() {
        return R.string.title_app_activity_user_info;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initContent() {
        avatarImage = findViewById(R.id.user_info_avatar_image);
        nicknameText = findViewById(R.id.user_info_nickname_text);
        customerNumText = findViewById(R.id.user_info_customer_num_text);
        superiorText = findViewById(R.id.user_info_superior_text);
        bindButton = findViewById(R.id.user_info_bind_button);
        placementLayout = findViewById(R.id.user_info_placement_layout);
        placementText = findViewById(R.id.user_info_placement_text);
        IconFontTextView closeButton = findViewById(R.id.user_info_close_button);
        AppCompatTextView displayMore = findViewById(R.id.user_info_display_more);
        viewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        viewModel.userInfo.observe(this, userInfo -> {
            // Hidden before the null check, so a null profile still clears the loading started in
            // initContent or by a reload.
            hideCommonLoading();
            this.userInfo3 = userInfo;
            if (userInfo != null) {
                ImageRequest.ImageRequestBuilder imageBuilder = new ImageRequest.ImageRequestBuilder();
                imageBuilder.target = avatarImage;
                imageBuilder.url = userInfo.getImgUrl();
                imageBuilder.placeholder = R.drawable.placeholder_avatar;
                imageBuilder.build().submit();
                nicknameText.setText(userInfo.getNickname());
                customerNumText.setText(userInfo.getCustomerNum());
                // Both empty and "0" mean there is no superior id; e.g. id "88" with nickname
                // "nick" would otherwise show "88 nick".
                if (TextUtils.isEmpty(userInfo.getSuperiorUserId()) || userInfo.getSuperiorUserId().equals("0")) {
                    // Returning here skips the bind button and placement sections for this update.
                    if (ServiceFactory.isActing(this)) {
                        superiorText.setText("");
                        return;
                    } else {
                        superiorText.setText(userInfo.getSuperiorNickname());
                    }
                } else {
                    superiorText.setText(userInfo.getSuperiorUserId() + " " + userInfo.getSuperiorNickname());
                }

                // Only 1 shows the button; while acting it is hidden instead, and the return skips
                // the placement row.
                if (userInfo.getIsShowBind() == 1) {
                    if (ServiceFactory.isActing(this)) {
                        bindButton.setVisibility(View.GONE);
                        return;
                    } else {
                        bindButton.setVisibility(View.VISIBLE);
                        bindButton.setOnClickListener(view -> {
                            InviteCodeDialogFragment.Builder builder = InviteCodeDialogFragment.Builder.create();
                            builder.setTitle(userInfo3.getAlertTitle());
                            builder.show(getSupportFragmentManager());
                        });
                    }
                } else {
                    bindButton.setVisibility(View.GONE);
                }

                // Same threshold of 4 as elsewhere: level 4 shows the placement row, level 3 hides
                // it.
                if (userInfo.getLevel() >= 4) {
                    placementLayout.setVisibility(View.VISIBLE);
                    // Tests placementCpId but displays placementCpNum: e.g. id "12", number "A7"
                    // and nickname "nick" show "A7 nick".
                    if (TextUtils.isEmpty(userInfo.getPlacementCpId()) || userInfo.getPlacementCpId().equals("0")) {
                        placementText.setText(userInfo.getPlacementNickname());
                    } else {
                        placementText.setText(userInfo.getPlacementCpNum() + " " + userInfo.getPlacementNickname());
                    }
                } else {
                    placementLayout.setVisibility(View.GONE);
                }
            }
        });

        viewModel.placementCheckResult.observe(this, item -> {
            // Status 0 shows item's message immediately and starts a reload. The reload's own
            // lambda may later show a second message.
            if (item.getStatus() == 0) {
                showCommonLoading();
                // The lambda hides the loading and shows its msg; a profile delivered through
                // userInfo also hides the loading in the observer above.
                viewModel.loadUserInfo((t, status, msg) -> {
                    hideCommonLoading();
                    showMessage(msg);
                });
                showMessage(item.getMessage());
            } else {
                showMessage(item.getMessage());
            }
        });
        // The loading shown here is cleared either by the userInfo observer or by this load's
        // lambda.
        showCommonLoading();
        viewModel.loadUserInfo((t, status, msg) -> {
            hideCommonLoading();
            showMessage(msg);
        });
    }
}

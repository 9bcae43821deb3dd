/*
 * Shows the user's invite card and builds a shareable invite poster. On start it fetches the
 * invite record and the poster's share content through two view models. The invite result picks
 * either the plain card (user type 0) or a merchant card coloured by type, and on the first visit
 * ever it also shows a guide overlay. Nickname edits come back through onActivityResult and update
 * both the card and the stored bean. showSharePoster later combines that bean with the share
 * content into an off-screen view, which it hands to ShareImageTask.
 */
package com.telrozo.hanwei.business.usercenter.invitecode.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.CircularImageView;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.invitecode.model.InviteCodeBean;
import com.telrozo.hanwei.common.share.model.CommonShareBean;

import app.common.util.SpHelper;
import common.rx.RxHelper;
import app.util.ServiceFactory;
import app.imageloader.config.ImageRequest;
import invitecode.listeners.InviteShareClickListener;
import invitecode.listeners.InviteToggleVisibilityListener;
import invitecode.listeners.InviteHideListener;
import invitecode.listeners.InviteNickNameClickListener;
import invitecode.listeners.InviteNickNameEditListener;
import invitecode.listeners.ShareImageTask;
import usercenter.invitecode.viewmodel.InviteCodeViewModel;
import share.viewmodel.ShareViewModel;

/**
 * 邀请码
 */
@Route(path = "/view/inviteCode")
public class InviteCodeActivity extends BaseActivity {

    /**
     * The card avatar; in the first-visit merchant guide its left margin is moved so it sits
     * beside the nickname.
     */
    public ImageView avatarImage;

    public TextView shareTextView;

    public TextView guideTextView;

    /**
     * Shown only on the first visit, for either card type.
     */
    public ImageView guideImage;

    /**
     * 是否首次打开页面
     */
    public boolean isFirstOpen;
    /**
     * Its inviteCodeResult drives all card rendering in initContent.
     */
    public InviteCodeViewModel inviteCodeViewModel;
    /**
     * Null until the first invite result arrives; onActivityResult and showSharePoster dereference
     * it, so both need a successful fetch first.
     */
    public InviteCodeBean inviteCodeBean;

    public ConstraintLayout topCardLayout;
    public TextView inviteHelpTextView;

    public ConstraintLayout normalCardLayout;
    public TextView normalNicknameTextView;
    public TextView normalIdentityTextView;
    public TextView normalInviteCodeTextView;

    public ConstraintLayout merchantCardLayout;
    public TextView nicknameTextView;
    public IconFontTextView editNicknameIcon;
    public TextView identityTextView;
    public TextView inviteCodeTextView;
    public TextView merchantTextView;
    public TextView descriptionTextView;
    public LinearLayout merchantLayout;

    public ShareViewModel shareViewModel;
    /**
     * Null until the share content arrives; showSharePoster reads the QR code from it.
     */
    public CommonShareBean shareBean;

    /**
     * Static forwarders that take the activity explicitly and call the matching instance setter.
     */
    public static void updateFirstOpenGuide(InviteCodeActivity activity, int visibility) {
        activity.setFirstOpenGuideVisibility(visibility);
    }

    public static void updateNormalGuide(InviteCodeActivity activity, int visibility) {
        activity.setNormalGuideVisibility(visibility);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_code;
    }

    @Override
    public int getTitleResId() {
        return R.string.personal_info_invite_code;
    }

    @Override
    public void initContent() {
        // The first-visit flag is read with a default of true and at once stored as false. Only
        // the first initContent for this preferences store sees true, even if the fetch below
        // later fails.
        isFirstOpen = SpHelper.getInstance(this).getBoolean("invite_code_is_first_open_current_page", true);
        SpHelper.getInstance(this).putBoolean("invite_code_is_first_open_current_page", false);

        topCardLayout = findViewById(R.id.top_card_layout);

        merchantCardLayout = findViewById(R.id.invite_code_card_layout);
        nicknameTextView = findViewById(R.id.invited_nickname);
        editNicknameIcon = findViewById(R.id.edit_nickname_icon);
        identityTextView = findViewById(R.id.identity_content);
        inviteCodeTextView = findViewById(R.id.invite_code_content);
        merchantTextView = findViewById(R.id.merchant_name_content);
        merchantLayout = findViewById(R.id.merchant_layout);
        descriptionTextView = findViewById(R.id.invite_description);

        normalCardLayout = findViewById(R.id.normal_card_layout);
        normalNicknameTextView = findViewById(R.id.normal_nickname_content);
        normalIdentityTextView = findViewById(R.id.normal_identity_content);
        normalInviteCodeTextView = findViewById(R.id.normal_invite_code_content);

        inviteHelpTextView = findViewById(R.id.invite_help);
        inviteHelpTextView.setOnClickListener(new InviteShareClickListener(this));

        avatarImage = findViewById(R.id.avatar);

        //引导图
        guideImage = findViewById(R.id.guide_colored_image);

        shareTextView = findViewById(R.id.share);
        shareTextView.setOnClickListener(new InviteToggleVisibilityListener(this));

        //隐藏导图
        guideTextView = findViewById(R.id.guide_hide);
        guideTextView.setOnClickListener(new InviteHideListener(this));

        // Caps the merchant nickname width at the screen width minus 105 dp; e.g. if 105 dp
        // converts to 315 px on a 1080 px screen, the cap is 765 px.
        nicknameTextView.setMaxWidth(getResources().getDisplayMetrics().widthPixels - ServiceFactory.dp2px(this, 105.0F));

        inviteCodeViewModel = ViewModelProviders.of(this).get(InviteCodeViewModel.class);
        inviteCodeViewModel.inviteCodeResult.observe(InviteCodeActivity.this,
                new Observer<InviteCodeBean>() {
                    @Override
                    public void onChanged(InviteCodeBean inviteCode) {
                        // Loading is hidden here on success, and in the fetch error callback below
                        // on failure.
                        hideCommonLoading();
                        inviteCodeBean = inviteCode;
                        topCardLayout.setVisibility(View.VISIBLE);
                        descriptionTextView.setText(inviteCode.getDescription());
                        // User type 0 takes the plain card; every other value takes the merchant
                        // card.
                        if (inviteCode.getUserType() == 0) {

                            normalNicknameTextView.setText(inviteCode.getNickname());
                            normalIdentityTextView.setText(inviteCode.getIdentity());
                            normalInviteCodeTextView.setText(formatInviteCode(inviteCode.getInviteCode()));

                            normalCardLayout.setBackgroundResource(R.drawable.invite_code_illegal);

                            normalCardLayout.setVisibility(View.VISIBLE);
                            // The unused card is set INVISIBLE, not GONE, so it still takes up
                            // layout space.
                            merchantCardLayout.setVisibility(View.INVISIBLE);

                            //首次打开，展示卡片头像提示引导
                            if (isFirstOpen) {
                                guideImage.setVisibility(View.VISIBLE);
                                setNormalGuideVisibility(View.VISIBLE);
                            }

                        } else {

                            normalCardLayout.setVisibility(View.INVISIBLE);
                            merchantCardLayout.setVisibility(View.VISIBLE);

                            // Nickname editing is wired only for the merchant card; the plain card
                            // gets no edit listeners.
                            editNicknameIcon.setOnClickListener(new InviteNickNameClickListener(InviteCodeActivity.this));

                            nicknameTextView.setText(inviteCode.getNickname());
                            nicknameTextView.setOnClickListener(new InviteNickNameEditListener(InviteCodeActivity.this));
                            identityTextView.setText(inviteCode.getIdentity());
                            inviteCodeTextView.setText(formatInviteCode(inviteCode.getInviteCode()));

                            //商家
                            if (TextUtils.isEmpty(inviteCode.getMerchant())) {
                                merchantLayout.setVisibility(View.GONE);
                            } else {
                                merchantLayout.setVisibility(View.VISIBLE);
                                merchantTextView.setText(inviteCode.getMerchant());
                            }
                            // Background by user type: 5 is gold, 2 is orange, 3 is legal, and any
                            // other non-zero type, such as 1 or 4, is blue.
                            switch (inviteCode.getUserType()) {
                                case 5: {
                                    merchantCardLayout.setBackgroundResource(R.drawable.invite_code_gold);
                                    break;
                                }
                                case 2: {
                                    merchantCardLayout.setBackgroundResource(R.drawable.invite_code_orange);
                                    break;
                                }

                                case 3: {
                                    merchantCardLayout.setBackgroundResource(R.drawable.invite_code_legal);
                                    break;
                                }
                                default: {
                                    merchantCardLayout.setBackgroundResource(R.drawable.invite_code_blue);
                                }
                            }

                            //首次打开，展示卡片头像提示引导
                            if (isFirstOpen) {
                                guideImage.setVisibility(View.VISIBLE);
                                setFirstOpenGuideVisibility(View.VISIBLE);
                                int w = View.MeasureSpec.makeMeasureSpec(0,
                                        View.MeasureSpec.UNSPECIFIED);
                                int h = View.MeasureSpec.makeMeasureSpec(0,
                                        View.MeasureSpec.UNSPECIFIED);
                                // Measures the nickname with no size constraint from a parent to
                                // get its text width before the avatar guide is placed beside it.
                                nicknameTextView.measure(w, h);
                                int textViewWidth = nicknameTextView.getMeasuredWidth();

                                ConstraintLayout.MarginLayoutParams layoutParams =
                                        (ConstraintLayout.MarginLayoutParams) avatarImage.getLayoutParams();
                                // Avatar left margin = nickname width + 20 dp; e.g. a 200 px
                                // nickname, with 20 dp converting to 60 px, gives a 260 px margin.
                                layoutParams.leftMargin = textViewWidth + ServiceFactory.dp2px(InviteCodeActivity.this, 20.0F);
                                avatarImage.setLayoutParams(layoutParams);
                            }
                        }
                    }
                });

        shareViewModel = ViewModelProviders.of(this).get(ShareViewModel.class);
        shareViewModel.shareResult.observe(this, new Observer<CommonShareBean>() {
            @Override
            public void onChanged(CommonShareBean commonShareBean) {
                // Only stored here; no poster is built until showSharePoster is called.
                shareBean = commonShareBean;
            }
        });
        // Loading covers only the invite fetch; the share request below has its own error
        // callback, which shows a message without touching loading.
        showCommonLoading();
        inviteCodeViewModel.fetchInviteCode((throwable, errorCode, errorMsg) -> {
            hideCommonLoading();
            showMessage(errorMsg);
        });

        // Requests the "invitation_code" share content for the current user; the param is
        // "user_id=" followed by the id, e.g. "user_id=42".
        String param = "user_id=" + getUserId2();

        //获取海报图片
        shareViewModel.shareContentHyaline("invitation_code",
                "", param,
                1,
                (throwable, errorCode, errorMsg) -> showMessage(errorMsg));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts request 10001 whenever data is present, without checking resultCode;
        // EditInviteCodeNickNameActivity attaches data only on success. Updating the bean as well
        // keeps a later poster in step with the card.
        if (requestCode == 10001 && data != null) {
            String nickName = data.getStringExtra("_nickName");
            nicknameTextView.setText(nickName);
            inviteCodeBean.setNickname(nickName);
        }
    }


    /**
     * Splits the code into groups of 3, 4 and the rest, joined by spaces. Length 8 or more:
     * "ABC1234567" becomes "ABC 1234 567". Lengths 4 to 7: "ABCDE" becomes "ABC DE". Length 3 or
     * fewer comes back unchanged. The argument must be non-null, since length() is called first.
     */
    public final String formatInviteCode(String inviteCode) {
        if (inviteCode.length() > 7) {
            return inviteCode.substring(0, 3) + " "
                    + inviteCode.substring(3, 7) + " "
                    + inviteCode.substring(7, inviteCode.length());
        } else if (inviteCode.length() > 3 && inviteCode.length() < 8) {
            return inviteCode.substring(0, 3) + " "
                    + inviteCode.substring(3, inviteCode.length());
        } else {
            return inviteCode;
        }

    }

    /**
     * Shows or hides every piece of the merchant-card guide together with the share button; the
     * views are looked up by id on each call.
     */
    public final void setFirstOpenGuideVisibility(int visibility) {
        View nicknameGuideView = findViewById(R.id.nickname_guide);
        nicknameGuideView.setVisibility(visibility);
        View avatarView = findViewById(R.id.avatar);
        avatarView.setVisibility(visibility);
        View arrow = findViewById(R.id.arrow);
        arrow.setVisibility(visibility);
        View arrowImage = findViewById(R.id.arrow_image);
        arrowImage.setVisibility(visibility);
        View nicknameBoundImage = findViewById(R.id.nickname_bound);
        nicknameBoundImage.setVisibility(visibility);
        shareTextView.setVisibility(visibility);
    }

    /**
     * Does the same for the plain-card guide, including the button that hides it.
     */
    public final void setNormalGuideVisibility(int visibility) {
        View avatarView = findViewById(R.id.normal_avatar);
        avatarView.setVisibility(visibility);
        View normalAvatarDotImage = findViewById(R.id.normal_avatar_dot);
        normalAvatarDotImage.setVisibility(visibility);
        View normalAvatarBoundImage = findViewById(R.id.normal_avatar_bound);
        normalAvatarBoundImage.setVisibility(visibility);
        View descriptionTextView = findViewById(R.id.normal_avatar_description);
        descriptionTextView.setVisibility(visibility);
        guideTextView.setVisibility(visibility);
    }


    /**
     * Only shows the message; it does not hide the loading indicator.
     */
    public void onInviteCodeError(int errorCode, String errorMsg) {
        showMessage(errorMsg);
    }


    /**
     * 生成邀请海报
     */
    public void showSharePoster(View view, int param) {
        // Only param 264 builds a poster; any other value returns at once.
        if (param != 264) {
            return;
        }

        //背景
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent, so the poster is never attached to this screen's view
        // hierarchy.
        View inviteCodePosterView = inflater.inflate(R.layout.poster_show_invite_code, null, false);

        //二维码
        CircularImageView qrCodeImage = inviteCodePosterView.findViewById(R.id.qr_code);

        // shareBean must already be set. A null or empty QR string skips the QR image. Otherwise
        // RxHelper.decodeBase64 turns it into bytes and BitmapFactory decodes them, which gives
        // null if the bytes are not an image.
        String mqCode = shareBean.getMpQrcode();
        if (!TextUtils.isEmpty(mqCode)) {
            byte[] code = RxHelper.decodeBase64(mqCode, ",", 0);
            Bitmap dbm = BitmapFactory.decodeByteArray(code, 0, code.length);
            if (dbm != null) {
                qrCodeImage.setImageBitmap(dbm);
            }
            qrCodeImage.setImageBitmap(dbm);
        }

        CircularImageView avatarImage = inviteCodePosterView.findViewById(R.id.poster_avatar);
        // Submits an image request for the bean's image URL into the poster avatar, with the
        // default avatar drawable as placeholder.
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.target = avatarImage;
        builder.url = inviteCodeBean.getImgUrl();
        builder.placeholder = R.drawable.icon_default_avatar;
        builder.build().submit();

        TextView nicknameTextView = inviteCodePosterView.findViewById(R.id.nickname);
        nicknameTextView.setText(inviteCodeBean.getNickname());

        if (inviteCodeBean.getIsProbationAgent() != 1) {
            inviteCodeBean.getUserType();
        }

        // Loading is shown here, and the poster view is handed to ShareImageTask 50 ms later on
        // the main thread, after the avatar request has been submitted.
        showCommonLoading();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new ShareImageTask(this, inviteCodePosterView), 50L);
    }
}

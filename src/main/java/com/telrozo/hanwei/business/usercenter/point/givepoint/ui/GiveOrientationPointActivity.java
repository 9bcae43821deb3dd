/*
 * Screen for giving points directly to one user, whose avatar, nickname, number and id arrive as
 * routing extras. initContent binds views, attaches input watchers and filters, observes two view
 * models, then shows the loading indicator and requests the caller's point balance. The profile
 * header is filled in only after that balance arrives. Submitting checks the shown amount against
 * the balance and asks for confirmation before filling the shared request form and sending it.
 * Success shows a message and closes the screen; failure hides the loading indicator and shows the
 * server message.
 */
package com.telrozo.hanwei.business.usercenter.point.givepoint.ui;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.CircularImageView;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogFragment;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogListener;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.point.givepoint.model.SendRedPacketRequestForm;

import usercenter.givepoint.viewmodel.GivePointViewModel;
import app.point.send.watcher.OrientationAmountWatcher;
import app.point.send.watcher.OrientationCountWatcher;
import app.point.mypoint.viewmodel.MyPointViewModel;
import app.imageloader.config.ImageRequest;
import app.util.ServiceFactory;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description: 定向赠送砀点页面
 */
@Route(path = "/view/giveOrientationPoint")
public class GiveOrientationPointActivity extends BaseActivity implements View.OnClickListener {

    @Autowired(name = "avatar_url_key")
    public String avatarUrl;

    @Autowired(name = "nick_name_key")
    public String nickName;

    @Autowired(name = "register_num_key")
    public String registerNum;

    @Autowired(name = "register_user_id_key")
    public String registerUserId;

    public CircularImageView avatarView;

    public TextView nickNameView;

    public TextView registerNumView;

    public TextView pointsView;

    public TextView amountView;

    public EditText amountInput;

    public EditText remarkInput;

    public TextView hintView;

    public TextView submitButton;

    public MyPointViewModel pointViewModel;

    /**
     * Usable balance as a string from the server. It stays null until the balance loads, and
     * submit taps are ignored while it is empty.
     */
    public String usablePoints;

    public GivePointViewModel giveViewModel;

    /**
     * One form instance is reused for every submission; each send overwrites its receiver, amount
     * and remark.
     */
    public SendRedPacketRequestForm sendRedPacketForm = new SendRedPacketRequestForm();

    @Override
    public void initContent() {
        avatarView = findViewById(R.id.give_orientation_avatar_view);
        nickNameView = findViewById(R.id.give_orientation_nick_name_view);
        registerNumView = findViewById(R.id.give_orientation_register_num_view);
        pointsView = findViewById(R.id.give_orientation_my_points_view);
        amountInput = findViewById(R.id.give_orientation_amount_input);
        remarkInput = findViewById(R.id.give_remark_input);
        hintView = findViewById(R.id.give_red_packet_hint_view);
        amountView = findViewById(R.id.give_amount_view);
        submitButton = findViewById(R.id.give_red_packet_submit_button);
        submitButton.setOnClickListener(this);
        amountInput.addTextChangedListener(new OrientationAmountWatcher(this));
        // The filters run in array order: text containing a character in emojiFilter's ranges is
        // rejected, and everything else is capped at 50 characters.
        remarkInput.setFilters(new InputFilter[]{emojiFilter, new InputFilter
                .LengthFilter(50)});
        remarkInput.addTextChangedListener(new OrientationCountWatcher(this));
        pointViewModel = ViewModelProviders.of(this).get(MyPointViewModel.class);
        // Runs on each balance update. A null bean only hides the loading indicator and leaves the
        // profile views empty.
        pointViewModel.myPoint.observe(this, myPointBean -> {
            hideCommonLoading();
            if (myPointBean != null) {
                usablePoints = myPointBean.getPayPointsUsable();
                ImageRequest.ImageRequestBuilder mImageRequestBuilder = new ImageRequest.ImageRequestBuilder();
                mImageRequestBuilder.target = avatarView;
                mImageRequestBuilder.url = avatarUrl;
                mImageRequestBuilder.placeholder = R.drawable.im_picture_default;
                mImageRequestBuilder.build().submit();
                nickNameView.setText(nickName);
                registerNumView.setText(getResources().getString(R.string.give_orientation_point_1p,
                        registerNum));
                // Shows the formatted balance cut at its first dot, so a formatted "1,234.50" is
                // displayed as "1,234".
                pointsView.setText(getResources().getString(R.string.give_red_packet_my_points_1p,
                        stripDecimals(ServiceFactory.formatAmount(GiveOrientationPointActivity.this,
                                usablePoints, 16.0f, 16.0f).toString())));
                // Moves focus onto the balance label, so neither input holds focus when the data
                // appears.
                pointsView.setFocusable(true);
                pointsView.setFocusableInTouchMode(true);
                pointsView.requestFocus();
            }
        });
        giveViewModel = ViewModelProviders.of(this).get(GivePointViewModel.class);
        // Any emitted send result counts as success.
        giveViewModel.sendResult.observe(this, givePointBeans -> {
            showMessage(getResources().getString(R.string.give_orientation_point_success));
            finish();
        });
        showCommonLoading();
        // This callback covers only the failure path; on success the myPoint observer above hides
        // the loading indicator.
        pointViewModel.loadMyPoint((throwable, code, message) -> {
            showMessage(message);
            hideCommonLoading();
        });
    }

    /**
     * Truncates at the first dot: "12.50" yields "12", "7" is returned unchanged, and ".5" yields
     * an empty string. A null argument throws NullPointerException.
     */
    public final String stripDecimals(String orgVal) {
        String val = orgVal;
        if (orgVal.contains(".")) {
            val = orgVal.substring(0, orgVal.indexOf("."));
        }
        return val;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_give_orientation_point;
    }

    @Override
    public int getTitleResId() {
        return R.string.give_red_packet;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.give_red_packet_submit_button:
                // Taps do nothing while no amount is shown or the balance has not loaded yet.
                if (TextUtils.isEmpty(amountView.getText().toString())
                        || TextUtils.isEmpty(usablePoints)) {
                    break;
                }
                // The shown text is converted by parseAmount and then truncated, so a result of
                // "100.9" becomes 100. A result that is not numeric throws NumberFormatException.
                long amount = Long.parseLong(
                        stripDecimals(ServiceFactory.parseAmount(amountView.getText().toString())));
                // The balance may hold decimals, so the comparison is done as a double: 100
                // against a balance of "99.5" is rejected with the error hint.
                if (amount > Double.parseDouble(usablePoints)) {
                    showMessage(getResources().getString(R.string.give_point_error_hint));
                    break;
                } else {
                    ConfirmDialogFragment.Builder builder = new ConfirmDialogFragment.Builder();
                    builder.title = getResources().getString(R.string
                            .give_point_confirm_hint_1p, amountView.getText());
                    builder.listener = new ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            submitRedPacket(GiveOrientationPointActivity.this);
                        }

                        @Override
                        public void onCancel() {
                        }
                    };
                    builder.show(getSupportFragmentManager());
                    break;
                }
        }
    }

    /**
     * Works on the activity passed in. It recomputes the amount from the shown text in the same
     * way as onClick, then sets the receiver and remark before sending. The loading indicator
     * shown here is hidden by the failure callback; on success the sendResult observer finishes
     * the screen.
     */
    public static void submitRedPacket(GiveOrientationPointActivity activity) {
        activity.showCommonLoading();
        activity.sendRedPacketForm.setReceivedUserId(activity.registerUserId);
        activity.sendRedPacketForm.setTotalAmount(Long.parseLong(
                activity.stripDecimals(ServiceFactory.parseAmount(activity.amountView.getText().toString())))
        );
        // An empty remark is replaced with the default blessing string.
        if (TextUtils.isEmpty(activity.remarkInput.getText().toString())) {
            activity.sendRedPacketForm.setRemark(activity.getResources().getString(R.string
                    .give_point_default_blessing));
        } else {
            activity.sendRedPacketForm.setRemark(activity.remarkInput.getText().toString());
        }
        activity.giveViewModel.sendRedPacket(activity.sendRedPacketForm,
                (throwable, code, message) -> {
                    activity.hideCommonLoading();
                    activity.showMessage(message);
                });
    }

    /**
     * Rejects the whole inserted chunk and shows a warning when any character of source falls in
     * the pattern's ranges; returning null keeps the input as typed. The matcher scans all of
     * source, not just start to end.
     */
    public InputFilter emojiFilter = new InputFilter() {

        public Pattern emoji = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|"
                        + "[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);

            if (emojiMatcher.find()) {
                showMessage(getResources().getString(R.string.warn_can_not_input_emoji));
                return "";
            }
            return null;
        }
    };


}

/*
 * Screen for sending a red packet of points that others claim through a shared link. initContent
 * wires the identity tabs, the packet-type radios, the input watchers and three view models, then
 * loads the balance. Submitting checks the shown amount against the balance, confirms, and sends
 * the form. The returned packet id is then used to request share content, and that result opens a
 * share sheet. One share item closes the screen, the other renders a poster carrying a QR code,
 * and dismissing the sheet sends a cancel request for the packet.
 */
package com.telrozo.hanwei.business.usercenter.point.givepoint.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.CircularImageView;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogFragment;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogListener;
import com.syverio.sharelib.business.ShareSourceTypeEnum;
import com.syverio.sharelib.sns.config.SnsMediaType;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.point.givepoint.model.CancelRedPacketRequestForm;
import com.telrozo.hanwei.business.usercenter.point.givepoint.model.SendRedPacketRequestForm;
import com.telrozo.hanwei.common.share.model.CommonShareBean;

import usercenter.givepoint.viewmodel.GivePointViewModel;
import app.point.send.watcher.GivePointModeListener;
import app.point.send.watcher.PointAmountWatcher;
import app.point.send.watcher.PointCountWatcher;
import app.point.send.watcher.RemarkCountWatcher;
import app.point.send.watcher.ShareRunnable;
import app.point.mypoint.viewmodel.MyPointViewModel;
import share.viewmodel.ShareViewModel;
import app.imageloader.config.ImageRequest;
import app.share.ShareParams;
import app.share.content.ShareContent;
import app.share.item.ShareItemFactory;
import app.share.listener.DismissListener;
import app.share.listener.ItemClickListener;
import app.share.ui.ShareLauncher;
import app.util.ServiceFactory;
import app.titlebar.TitleBarFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description: 赠送砀点
 */
@Route(path = "/view/givePoint")
public class GivePointActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Usable balance string from the server. It stays null until loaded, and submit taps are
     * ignored while it is empty.
     */
    public String usablePoints;

    public EditText totalAmountInput;

    public EditText packetCountInput;

    public TextView amountView;

    public EditText remarkInput;

    public TextView usablePointsView;

    public TextView pointsDisplay;

    public TextView hintView;

    public TextView submitButton;

    public ShareViewModel shareViewModel;

    public RadioGroup packetTypeGroup;

    public RadioButton randomRadio;

    public RadioButton equalRadio;

    public View packetTypeContainer;

    public TextView tabOption1;

    public TextView tabOption2;

    public TextView tabOption3;

    /**
     * Selects packet type 1 when true and 2 otherwise, and shows the poster's type label. It is
     * not assigned anywhere in this class, so it starts false.
     */
    public boolean randomPacket;

    /**
     * Set by GivePointModeListener: true while the equal-packet radio is checked.
     */
    public boolean isEqualMode;

    public MyPointViewModel pointViewModel;

    public GivePointViewModel giveViewModel;

    /**
     * Both forms are single instances reused across submissions and cancels.
     */
    public SendRedPacketRequestForm sendRedPacketForm = new SendRedPacketRequestForm();

    public CancelRedPacketRequestForm cancelRedPacketForm = new CancelRedPacketRequestForm();

    /**
     * Holds 1, 2 or 3 as chosen by the three tabs. It starts at 3, matching tab three being
     * selected first.
     */
    public int requireIdentity = 3;

    /**
     * Packet id from the latest send result, used in the share query and in the cancel request
     * sent when the sheet is dismissed. It is null until a send succeeds.
     */
    public String packetId;

    @Override
    public void initContent() {
        // createTitleBar returns null, so the layout's own back view is wired here to close the
        // screen.
        findViewById(R.id.header_left_id).setOnClickListener(view -> finish());
        packetTypeGroup = findViewById(R.id.give_point_packet_type_group);
        randomRadio = findViewById(R.id.give_point_random_packet_id);
        equalRadio = findViewById(R.id.give_point_equal_packet_id);
        packetTypeContainer = findViewById(R.id.give_point_packet_container);
        tabOption2 = findViewById(R.id.give_point_tab_option2);
        tabOption2.setOnClickListener(this);
        tabOption2.setSelected(false);
        tabOption1 = findViewById(R.id.give_point_tab_option1);
        tabOption1.setOnClickListener(this);
        tabOption1.setSelected(false);
        tabOption3 = findViewById(R.id.give_point_tab_option3);
        tabOption3.setOnClickListener(this);
        // Tab three starts selected to agree with the initial requireIdentity of 3.
        tabOption3.setSelected(true);

        usablePointsView = findViewById(R.id.give_red_packet_usable_points);
        pointsDisplay = findViewById(R.id.give_red_packet_points_view);
        totalAmountInput = findViewById(R.id.give_total_amount_input);
        packetCountInput = findViewById(R.id.give_packet_count_input);
        amountView = findViewById(R.id.give_amount_view);
        remarkInput = findViewById(R.id.give_remark_input);
        hintView = findViewById(R.id.give_red_packet_hint_view);
        submitButton = findViewById(R.id.give_red_packet_submit_button);
        submitButton.setOnClickListener(this);
        // The mode listener receives the activity so it can update the packet-mode fields when the
        // checked radio changes.
        packetTypeGroup.setOnCheckedChangeListener(new GivePointModeListener(this));
        totalAmountInput.addTextChangedListener(new PointAmountWatcher(this));
        packetCountInput.addTextChangedListener(new PointCountWatcher(this));
        remarkInput.setFilters(new InputFilter[]{emojiFilter, new InputFilter
                .LengthFilter(50)});
        remarkInput.addTextChangedListener(new RemarkCountWatcher(this));
        pointViewModel = ViewModelProviders.of(this).get(MyPointViewModel.class);
        // Runs on each balance update. Unlike the orientation screen, focus moves to the balance
        // label even when the bean is null.
        pointViewModel.myPoint.observe(this, myPointBean -> {
            hideCommonLoading();
            if (myPointBean != null) {
                usablePoints = myPointBean.getPayPointsUsable();
                // Shows the formatted balance cut at its first dot, followed by a suffix string.
                usablePointsView.setText(stripDecimals(ServiceFactory.formatAmount(GivePointActivity.this,
                        usablePoints, 16.0f, 16.0f).toString())
                        + getResources().getString(R.string.usable_point_detail));
            }
            usablePointsView.setFocusable(true);
            usablePointsView.setFocusableInTouchMode(true);
            usablePointsView.requestFocus();
        });
        giveViewModel = ViewModelProviders.of(this).get(GivePointViewModel.class);
        // On a successful send this builds the share query; for example, packet id 88 and user 5
        // give "packet_id=88&user_id=5". It then requests point_packet share content. The loading
        // indicator from submit stays visible until the share result or its failure callback hides
        // it. shareViewModel is read when the result arrives, which is after it is assigned below.
        giveViewModel.giveResult.observe(this, bean -> {
            packetId = bean.getPacketId();
            StringBuilder builder = new StringBuilder();
            builder.append("packet_id=").append(packetId)
                    .append("&user_id=").append(getUserId2());
            shareViewModel.shareContentHyaline("point_packet", "",
                    builder.toString(), 1,
                    (throwable, code, message) -> {
                        hideCommonLoading();
                        showMessage(message);
                    });
        });
        // The cancel confirmation quotes whatever amount is shown at that moment.
        giveViewModel.cancelResult.observe(this, bean -> showMessage(
                getResources().getString(R.string.give_red_packet_cancel_success_hint_1p,
                        amountView.getText().toString())));
        shareViewModel = ViewModelProviders.of(this).get(ShareViewModel.class);
        // Share content arrives here and opens the sheet; showShareDialog ignores a null result.
        shareViewModel.shareResult.observe(this, data -> {
            hideCommonLoading();
            showShareDialog(data);
        });
        showCommonLoading();
        // This callback handles only failure; on success the myPoint observer hides the loading
        // indicator.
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
        return R.layout.activity_give_point;
    }

    @Override
    public int getTitleResId() {
        return R.string.give_red_packet;
    }

    @Override
    public View createTitleBar(TitleBarFactory titleBarFactory) {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each tab marks itself selected, clears the other two, and sets the identity
            // requirement used by the next submit.
            case R.id.give_point_tab_option1:
                tabOption2.setSelected(false);
                tabOption1.setSelected(true);
                tabOption3.setSelected(false);
                requireIdentity = 1;
                break;
            case R.id.give_point_tab_option2:
                tabOption2.setSelected(true);
                tabOption1.setSelected(false);
                tabOption3.setSelected(false);
                requireIdentity = 2;
                break;
            case R.id.give_point_tab_option3:
                tabOption2.setSelected(false);
                tabOption1.setSelected(false);
                tabOption3.setSelected(true);
                requireIdentity = 3;
                break;
            case R.id.give_red_packet_submit_button:
                // Taps do nothing while no amount is shown or the balance has not loaded yet.
                if (TextUtils.isEmpty(amountView.getText().toString())
                        || TextUtils.isEmpty(usablePoints)) {
                    break;
                }
                // The converted text is truncated before the check, so a parseAmount result of
                // "100.9" is compared as 100.
                long amount = Long.parseLong(
                        stripDecimals(ServiceFactory.parseAmount(amountView.getText().toString())));
                // The balance may hold decimals, so the comparison is done as a double: 100
                // against "99.5" shows the error hint instead of the dialog.
                if (amount > Double.parseDouble(usablePoints)) {
                    showMessage(getResources().getString(R.string.give_point_error_hint));
                    break;
                } else {
                    ConfirmDialogFragment.Builder builder = new ConfirmDialogFragment.Builder();
                    builder.title = getResources().getString(R.string
                            .give_point_confirm_hint_1p, amountView.getText()
                            .toString());
                    builder.listener = new ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            // The packet is sent only on confirmation; cancelling the dialog does
                            // nothing.
                            submitRedPacket(GivePointActivity.this);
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
     * Fills the shared form from the current inputs and sends it. The total is parsed without
     * stripDecimals, so the parseAmount result must be a whole-number string: "100" passes and
     * "100.5" throws NumberFormatException. The packet count is parsed the same way, so an empty
     * count also throws.
     */
    public static void submitRedPacket(GivePointActivity activity) {
        activity.showCommonLoading();
        activity.sendRedPacketForm.setTotalAmount(Long.parseLong(
                ServiceFactory.parseAmount(activity.amountView.getText().toString())));
        activity.sendRedPacketForm.setPacketNumber(Long.parseLong(
                activity.packetCountInput.getText().toString()));
        activity.sendRedPacketForm.setPacketType(activity.randomPacket
                ? 1 : 2);
        activity.sendRedPacketForm.setRequireIdentity(activity.requireIdentity);
        // An empty remark is replaced with the default blessing string.
        if (TextUtils.isEmpty(activity.remarkInput.getText().toString())) {
            activity.sendRedPacketForm.setRemark(activity.getResources().getString(R.string
                    .give_point_default_blessing));
        } else {
            activity.sendRedPacketForm.setRemark(activity.remarkInput.getText().toString());
        }
        // On failure the message is shown and loading is hidden; on success the flow continues in
        // the giveResult observer.
        activity.giveViewModel.givePoint(activity.sendRedPacketForm,
                (throwable, code, message) -> {
                    activity.showMessage(message);
                    activity.hideCommonLoading();
                });
    }

    /**
     * Opens a share sheet for the packet link in shareData and returns early when it is null. The
     * shared title is the user's nickname followed by a hint string, with a fixed drawable as the
     * thumbnail.
     */
    public void showShareDialog(CommonShareBean shareData) {
        if (shareData == null) {
            return;
        }

        ShareContent contentData = new ShareContent();
        contentData.title = userInfo.getNickname() + getResources().getString(R.string
                .give_point_share_hint);
        contentData.bitmap = BitmapFactory.decodeResource(getResources(), R.drawable
                .icon_share_red_packet);
        contentData.url = shareData.getShareUrl();

        ShareItemFactory content = new ShareItemFactory(GivePointActivity.this);
        List<Integer> shareItems = new ArrayList<>();
        // The same two item codes are matched against position in the click callback below.
        shareItems.add(257);
        shareItems.add(264);
        content.addItems(shareItems);
        FragmentManager fragmentManager = getSupportFragmentManager();
        SnsMediaType mediaType = SnsMediaType.TYPE_MINI_PROGRAM;
        // Compares position with the item codes added above: the first closes the screen, the
        // second builds a poster.
        ItemClickListener callback = (view, position) -> {
            if (position == 257) {
                finish();
            } else if (position == 264) {
                // Inflates a poster showing the sender's nickname, avatar, the type label (only
                // for random packets) and the remark, with the default blessing used when the
                // remark is empty.
                View shareView = View.inflate(this, R.layout.view_share_red_packet_layout, null);
                TextView nickName = shareView.findViewById(R.id.share_red_packet_nick_name);
                nickName.setText(userInfo.getNickname());
                CircularImageView avatarView = shareView.findViewById(R.id.share_red_packet_avatar);
                ImageRequest.ImageRequestBuilder mImageRequestBuilder = new ImageRequest.ImageRequestBuilder();
                mImageRequestBuilder.target = avatarView;
                mImageRequestBuilder.url = userInfo.getImgUrl();
                mImageRequestBuilder.placeholder = R.drawable.im_picture_default;
                mImageRequestBuilder.build().submit();
                TextView typeView = shareView.findViewById(R.id.share_red_packet_type);
                typeView.setVisibility(randomPacket ? View.VISIBLE : View.GONE);
                TextView remarkView = shareView.findViewById(R.id.share_red_packet_remark);
                ImageView qrCodeView = shareView.findViewById(R.id.share_red_packet_qr_code);
                if (TextUtils.isEmpty(remarkInput.getText().toString())) {
                    remarkView.setText(getResources().getString(R.string.give_point_default_blessing));
                } else {
                    remarkView.setText(remarkInput.getText().toString());
                }
                // An empty or null QR string leaves the image view unchanged.
                String qrCodeStr = shareData.getMpQrcode();
                if (!TextUtils.isEmpty(qrCodeStr)) {
                    // the QR code arrives as a data URI; decode the part after the comma
                    byte[] qrcodeBytes = Base64.decode(qrCodeStr.split(",")[1], Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(qrcodeBytes, 0,
                            qrcodeBytes.length);
                    qrCodeView.setImageBitmap(bitmap);
                }
                // Shows the loading indicator, then posts ShareRunnable with the poster view on
                // the main thread after a 50 ms delay.
                showCommonLoading();
                new Handler(Looper.getMainLooper()).postDelayed(new ShareRunnable(
                        GivePointActivity.this, shareView), 50);
            }
        };
        // Dismissing the sheet sends a cancel request for the current packetId; the confirmation
        // message arrives through the cancelResult observer.
        DismissListener cancelCallback = new DismissListener() {
            @Override
            public void onDismiss() {
                cancelRedPacketForm.setPacketId(packetId);
                giveViewModel.cancelRedPacket(cancelRedPacketForm);
            }
        };
        ShareSourceTypeEnum sourceTypeEnum = ShareSourceTypeEnum.TYPE_OTHER;
        ShareParams shareParams = new ShareParams();
        shareParams.callback = callback;
        shareParams.dismissListener = cancelCallback;
        shareParams.contentData = contentData;
        // Any result of the share itself is reported only as a message.
        shareParams.resultCallback = (code, message) -> {
            showMessage(message);
        };
        shareParams.sourceType = sourceTypeEnum;
        shareParams.content = content;
        shareParams.mediaType = mediaType;
        shareParams.platformCode = 0;
        shareParams.fragmentManager = fragmentManager;
        shareParams.title = null;
        shareParams.description = null;
        new ShareLauncher(GivePointActivity.this, shareParams);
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

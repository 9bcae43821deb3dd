/*
 * Dialog for choosing a training consultant by code or by automatic assignment; requests are sent
 * as TrainConsultantRequestForm through UserInfoViewModel. onCreateView inflates the layout and
 * subscribes to the view model's nickNameByCpId and trainConsultantResult LiveData. It then hands
 * input and click events to helper listener classes that receive this fragment. Arguments supply
 * userId, placementNumber and whether the tip row shows. The result observer dismisses the dialog,
 * shows a message and runs the completion callback only on success.
 */
package com.telrozo.hanwei.business.usercenter.userinfo.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogFragment;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogListener;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.userinfo.model.GetNickNameRequestForm;
import com.telrozo.hanwei.business.usercenter.userinfo.model.TrainConsultantRequestForm;

import app.usercenter.trainconsultant.ui.TrainConsultantCloseSubmitListener;
import app.usercenter.trainconsultant.ui.TrainConsultantCodeWatcher;
import app.usercenter.trainconsultant.ui.TrainConsultantDismissListener;
import app.usercenter.trainconsultant.ui.TrainConsultantHintFocusListener;
import app.usercenter.trainconsultant.ui.TrainConsultantPromotionClickListener;
import app.usercenter.trainconsultant.ui.TrainConsultantSubmitListener;
import app.usercenter.userinfo.vm.UserInfoViewModel;

public class TrainConsultantDialogFragment extends DialogFragment {

    public String userId;
    /**
     * Set from the placement_number argument and 0 when that key is absent. Any value below 3
     * except -1 relabels the self option as "本人"; -1 and values of 3 or more keep the layout's
     * text.
     */
    public int placementNumber;
    public boolean tipsShown;
    /**
     * Assigned in onCreateView; the nickname observer and onRequestError both write to it, so both
     * need the view to exist.
     */
    public EditText nicknameInput;
    /**
     * May stay null, in which case success is reported only by a message.
     */
    public UserInfoTrainCompleteListener callback;
    public UserInfoViewModel viewModel;
    public GetNickNameRequestForm nickNameForm = new GetNickNameRequestForm();

    /**
     * Clears the window background so only the inflated layout shows, and handles the back key by
     * calling dismiss(). Returning true keeps the dialog's default back handling from also
     * running.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去背景
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        //触摸屏幕不消失
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.dialog_train_consultant, container);
        // Scoped to this fragment, so it is a separate UserInfoViewModel instance from the
        // activity-scoped one that showAssignConfirm uses.
        viewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        // Registered before nicknameInput is looked up below. LiveData delivers only once the
        // fragment is started, which is after onCreateView has returned, so the field is set by
        // then.
        viewModel.nickNameByCpId.observe(this, item -> {
            String nickname = item.getNickname();
            nicknameInput.setText(nickname);
        });
        // Dismisses before reporting, on success and failure alike.
        viewModel.trainConsultantResult.observe(this, item -> {
            dismiss();
            // The casts to BaseActivity here require the host activity to be one.
            if (item.isRet()) {
                ((BaseActivity) getActivity()).showMessage("请稍后进行查看");
                if (callback != null) {
                    callback.complete();
                }
            } else {
                ((BaseActivity) getActivity()).showMessage("输入无效，请重新填写");
            }
        });

        EditText numberInput = view.findViewById(R.id.train_consultant_number_input);
        numberInput.addTextChangedListener(new TrainConsultantCodeWatcher(this));
        numberInput.setOnFocusChangeListener(new TrainConsultantHintFocusListener(this, numberInput));
        nicknameInput = view.findViewById(R.id.train_consultant_nickname_input);
        IconFontTextView queryButton = view.findViewById(R.id.train_consultant_query_button);
        queryButton.setOnClickListener(new TrainConsultantPromotionClickListener(this, queryButton));

        ImageView closeImage = view.findViewById(R.id.iv_dialog_close);
        TextView selfOptionText = view.findViewById(R.id.dialog_cancel_text);
        TextView submitText = view.findViewById(R.id.dialog_confirm_text);
        TextView dialogTitle = view.findViewById(R.id.dialog_title_text);

        LinearLayout tipLayout = view.findViewById(R.id.train_consultant_tip_layout);
        // Without arguments nothing is read, and the close, self-option and submit views get no
        // click handlers. The back key is then the only way out, since outside touches do not
        // cancel the dialog.
        if (getArguments() != null) {
            userId = getArguments().getString("user_id");
            placementNumber = getArguments().getInt("placement_number");
            dialogTitle.setText("请填写培训顾问");
            // A missing key reads as false, which hides the tip row.
            boolean shouldShowTips = getArguments().getBoolean("key_tips");
            getArguments().getBoolean("key_hide_dialog");
            tipLayout.setVisibility(shouldShowTips ? View.VISIBLE : View.GONE);
            // For example, 2 or 0 gives "本人", while -1 or 3 keeps the text from the layout.
            if (placementNumber < 3 && placementNumber != -1) {
                selfOptionText.setText("本人");
            }
            selfOptionText.setOnClickListener(new TrainConsultantCloseSubmitListener(this));
            closeImage.setOnClickListener(new TrainConsultantDismissListener(this));
            submitText.setOnClickListener(new TrainConsultantSubmitListener(this, numberInput));

        }
        // Gives the title the initial focus so neither input field starts focused.
        dialogTitle.setFocusable(true);
        dialogTitle.setFocusableInTouchMode(true);
        dialogTitle.requestFocus();
        return view;
    }

    /**
     * Builds the request from the given code and join type plus this fragment's userId, and sends
     * it through the fragment-scoped view model. The callback shows msg on the given activity,
     * which must be a BaseActivity.
     */
    public final void sendConsultantRequest(String cpId, String type, FragmentActivity activity) {
        TrainConsultantRequestForm form = new TrainConsultantRequestForm();
        form.setPlacementCpId(cpId);
        form.setJoinType(type);
        form.setUserId(userId);
        viewModel.setPlacementCpId(form, (throwable, status, msg) -> {
            ((BaseActivity) activity).showMessage(msg);
        });
    }

    /**
     * Sends the same request as sendConsultantRequest, but the caller supplies the view model and
     * user id. This lets showAssignConfirm send through the activity-scoped model that it
     * observes.
     */
    public final void sendConsultantRequestWithViewModel(String cpId, String type, FragmentActivity activity, UserInfoViewModel viewModel, String userId) {
        TrainConsultantRequestForm form = new TrainConsultantRequestForm();
        form.setPlacementCpId(cpId);
        form.setJoinType(type);
        form.setUserId(userId);
        viewModel.setPlacementCpId(form, (throwable, status, msg) -> {
            ((BaseActivity) activity).showMessage(msg);
        });
    }

    public void setCallback(UserInfoTrainCompleteListener callback) {
        this.callback = callback;
    }

    /**
     * Static forwarder to sendConsultantRequest on the given fragment.
     */
    public static void launchConsultant(TrainConsultantDialogFragment fragment, String cpNumber, String type, FragmentActivity context) {
        fragment.sendConsultantRequest(cpNumber, type, context);
    }

    /**
     * Static forwarder to sendConsultantRequestWithViewModel, called by the confirm handler in
     * showAssignConfirm.
     */
    public static void launchAutoConsultant(TrainConsultantDialogFragment fragment, String cpNumber, String type,
                                            FragmentActivity context, UserInfoViewModel viewModel, String userId) {
        fragment.sendConsultantRequestWithViewModel(cpNumber, type, context, viewModel, userId);
    }

    /**
     * Clears the nickname field before showing msg, so a failed lookup leaves no old nickname
     * behind. It needs the view to exist and a BaseActivity host.
     */
    public void onRequestError(Throwable throwable, int status, String msg) {
        nicknameInput.setText("");
        ((BaseActivity) getActivity()).showMessage(msg);
    }

    /**
     * Asks for confirmation before assigning. The title follows the same rule as the self option:
     * e.g. 1 asks to assign to self, while -1 or 5 asks for automatic assignment.
     */
    public final void showAssignConfirm(FragmentActivity activity, String userId, int placementNumber) {
        String title;
        if (placementNumber < 3 && placementNumber != -1) {
            title = "确定要分配给本人吗？";
        } else {
            title = "确定要自动分配吗？";
        }

        ConfirmDialogFragment.Builder builder = new ConfirmDialogFragment.Builder();
        builder.type = ConfirmDialogFragment.Builder.defaultType;
        builder.title = title;
        builder.confirmMsg = "确定";
        builder.cancelMsg = "取消";
        builder.listener = new ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                UserInfoViewModel viewModel = ViewModelProviders.of(activity).get(UserInfoViewModel.class);
                // Observing a LiveData that already holds a value delivers that value at once. The
                // old value is therefore kept here and compared by identity, so the observer skips
                // it and reacts only to a new result.
                final Object previousResult = viewModel.trainConsultantResult.getValue();
                // The activity owns this observer, so it stays registered for the activity's
                // lifetime, independent of the dialog.
                viewModel.trainConsultantResult.observe(activity, item -> {
                    if (item == previousResult) {
                        return;
                    }
                    TrainConsultantDialogFragment.this.dismiss();
                    if (item.isRet()) {
                        ((BaseActivity) activity).showMessage("请稍后进行查看");
                        UserInfoTrainCompleteListener listener = TrainConsultantDialogFragment.this.callback;
                        if (listener != null) {
                            listener.complete();
                        }
                    } else {
                        ((BaseActivity) activity).showMessage("输入无效，请重新填写");
                    }
                });
                // Sent only after the snapshot and observer are in place, so the new result cannot
                // arrive unobserved or be mistaken for the old one.
                launchAutoConsultant(TrainConsultantDialogFragment.this, "", "auto", activity, viewModel, userId);
            }

            @Override
            public void onCancel() {
            }
        };
        // Takes the fragment manager from getActivity(), so this fragment must still be attached
        // when this runs.
        builder.show(getActivity().getSupportFragmentManager());
    }

    // The result callback, invoked on success
    public interface UserInfoTrainCompleteListener {
        void complete();
    }
}

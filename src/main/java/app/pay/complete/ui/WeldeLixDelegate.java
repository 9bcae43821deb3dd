/*
 * Renders a group-buying result on the pay-complete screen and wires its buttons. bindGroup takes
 * one detail bean and works through it in passes keyed on status. It chooses between the creator
 * panel and the join layout, sizes the member grid, sets the two buttons' labels and click
 * listeners, and writes the group count text. The listener classes call back into openGoodsDetail
 * or submitApply, and submitApply reads the applyId stored by the last bindGroup. The activity,
 * views, adapter, layout manager and callback are public fields that the owner must set before
 * bindGroup runs, because none of them is created here.
 */
package app.pay.complete.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogFragment;
import com.aldetec.hanwei.common.widgets.countdown.CountdownView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.pay.paycomplete.ui.NewGroupTipDialogListener;
import com.telrozo.hanwei.business.weldelix.detail.model.MyWeldeLixDetailBean;

import common.util.CountdownHelper;
import common.rx.RxHelper;

import java.util.List;

public class WeldeLixDelegate {

    /**
     * submitApply casts the callback to PayCompleteLoadErrorListener, so any other implementation
     * set here throws ClassCastException on click.
     */
    public interface WeldeLixCallback {
        void onError(Throwable e, int code, String msg);
    }

    /**
     * Supplies strings and the fragment manager for the create-tip dialog, so it must be set
     * before bindGroup.
     */
    public BaseActivity activity;

    // UI
    public View creatorView;
    /**
     * The status image and text are written only on the join-layout paths; the creator path in
     * status 1 leaves them untouched.
     */
    public AppCompatImageView statusImage;
    public AppCompatTextView statusText;
    /**
     * Shows how many members are still missing, and is written only for a creator in status 1.
     */
    public AppCompatTextView groupRemainCount;
    /**
     * Started by CountdownHelper with a duration computed in bindGroup.
     */
    public CountdownView countdown;
    /**
     * Both buttons get their labels, visibility and listeners from the button pass of bindGroup.
     */
    public AppCompatTextView primaryButton;
    public AppCompatTextView secondaryButton;

    public RelativeLayout joinLayout;
    /**
     * Filled in the last pass of bindGroup with text that depends on status.
     */
    public AppCompatTextView groupCountText;

    public RecyclerView memberList;
    /**
     * bindGroup writes a capped slot count to memberAdapter.total before handing over the users,
     * and sets layoutManager's span count from the same count.
     */
    public WeldeLixMembersAdapter memberAdapter;
    public GridLayoutManager layoutManager;

    // 会话结果
    public int applyId;
    /**
     * While this is null, the join listeners do nothing when clicked.
     */
    public WeldeLixCallback callback;

    /**
     * Expected statuses are 1 to 5. Any other value leaves the status-driven views unchanged, but
     * applyId, the tip dialog and the member grid are still processed.
     */
    public void bindGroup(MyWeldeLixDetailBean bean) {

        applyId = bean.getApplyId();

        // The tip dialog is shown without stopping the method, and binding continues below it. Its
        // listener receives this delegate and the bean.
        if (bean.getShowCreateTip() == 1) {
            ConfirmDialogFragment.Builder builder = new ConfirmDialogFragment.Builder();
            builder.title = activity.getString(R.string.dialog_spell_group_cut_in_new_group_title);
            builder.confirmMsg = activity.getString(R.string.confirm_dialog_text_cancel);
            builder.cancelMsg = activity.getString(R.string.confirm_dialog_text_create_normal);
            builder.listener = new NewGroupTipDialogListener(this, bean);
            builder.show(activity.getSupportFragmentManager());
        }

        int status = bean.getStatus();
        switch (status) {
            case 1:
                // A creator in an active group gets the creator panel with the remaining slots and
                // a countdown; everyone else gets the join layout.
                if (bean.getIsCreator() == 1) {
                    // creatorView
                    creatorView.setVisibility(View.VISIBLE);
                    joinLayout.setVisibility(View.GONE);

                    // groupRemainCount
                    int remain = bean.getGroupSize() - bean.getGroupCount();
                    groupRemainCount.setText(String.valueOf(remain));

                    // countdown
                    long time = (bean.getEndTime() - bean.getCurrentTime()) * 1000L;
                    CountdownHelper.start(time, countdown);
                } else {
                    // creatorView
                    creatorView.setVisibility(View.GONE);
                    joinLayout.setVisibility(View.VISIBLE);

                    // statusImage
                    statusImage.setImageResource(R.drawable.icon_mine_big_orders_status1);

                    // statusText
                    statusText.setText(R.string.pay_success);
                }
                break;

            case 2:
                // creatorView
                creatorView.setVisibility(View.GONE);
                joinLayout.setVisibility(View.VISIBLE);

                // statusImage
                statusImage.setImageResource(R.drawable.icon_mine_big_orders_status1);

                // statusText
                statusText.setText(R.string.pay_success_partial_refunded);
                break;

            case 3:
                // creatorView
                creatorView.setVisibility(View.GONE);
                joinLayout.setVisibility(View.VISIBLE);

                // statusImage
                statusImage.setImageResource(R.drawable.icon_mine_big_orders_status1);

                // statusText
                statusText.setText(R.string.give_back);
                break;

            // Only these statuses change statusText's color. Other cases leave whatever color the
            // view already has.
            case 4:
            case 5:
                // creatorView
                creatorView.setVisibility(View.GONE);
                joinLayout.setVisibility(View.VISIBLE);

                // statusImage
                statusImage.setImageResource(R.drawable.icon_mine_big_orders_status3);

                // statusText
                statusText.setText(R.string.give_back_error);
                statusText.setTextColor(0xFF2B3038);
                break;
            default:
                break;
        }

        List<MyWeldeLixDetailBean.GroupUsersBean> users = bean.getGroupUsers();

        // The grid is sized only when there are users. A null or empty list leaves the adapter
        // total and span count from any earlier bind.
        if (users != null && users.size() != 0) {
            int size;
            // In status 4 the slot count is the number of users plus one, capped at 15: 3 users
            // give 4, 13 give 14, and 14 or more give 15.
            if (bean.getStatus() == 4) {
                int total;
                if (users.size() < 14) {
                    total = users.size() + 1;
                } else {
                    total = 15;
                }
                memberAdapter.total = total;
                size = total;
            } else {
                // Other statuses use groupSize capped at 15, however many users have joined;
                // groupSize 20 gives 15 and 6 gives 6.
                int total;
                if (bean.getGroupSize() > 15) {
                    total = 15;
                } else {
                    total = bean.getGroupSize();
                }
                memberAdapter.total = total;
                size = total;
            }
            memberAdapter.setUsers(users);

            // 每行最多显示5个
            int targetRows;
            // The column count is the slot count capped at 5: 15 slots give 5 columns and 3 slots
            // give 3.
            if (size > 5) {
                targetRows = 5;
            } else {
                targetRows = size;
            }
            layoutManager.setSpanCount(targetRows);
        }

        // This button pass replaces each button's listener rather than adding one, because
        // setOnClickListener keeps a single listener per view.
        switch (bean.getStatus()) {
            case 1: {
                // A creator in status 1 sees only the secondary join button. A non-creator also
                // gets the create button when canCreate is 1.
                if (bean.getIsCreator() == 1) {
                    primaryButton.setVisibility(View.GONE);
                    secondaryButton.setText(R.string.pay_result_action_join);
                    secondaryButton.setOnClickListener(new CreatorInviteClickListener(this));
                } else {
                    if (bean.getCanCreate() == 1) {
                        primaryButton.setText(R.string.confirm_dialog_text_create_normal);
                        // This lambda ends in openGoodsDetail, as GoodsDetailClickListener does in
                        // statuses 2 and 3.
                        primaryButton.setOnClickListener(view -> openGoodsDetail(bean));
                    } else {
                        primaryButton.setVisibility(View.GONE);
                    }
                    secondaryButton.setText(R.string.pay_result_action_join);
                    secondaryButton.setOnClickListener(new CreateGroupClickListener(this));
                }
            }
            break;

            case 2:
            case 3: {
                // canCreate and isCutIn are each compared with 1, giving four outcomes. Create
                // alone shows one create button, cut-in alone shows one join button, both show
                // both buttons, and neither hides both.
                if (bean.getCanCreate() == 1 || bean.getIsCutIn() == 1) {
                    if (bean.getCanCreate() == 1 && bean.getIsCutIn() != 1) {
                        primaryButton.setVisibility(View.GONE);
                        secondaryButton.setVisibility(View.VISIBLE);
                        secondaryButton.setText(R.string.confirm_dialog_text_create_normal);
                        secondaryButton.setOnClickListener(new GoodsDetailClickListener(this, bean));
                    } else if (bean.getCanCreate() != 1 && bean.getIsCutIn() == 1) {
                        primaryButton.setVisibility(View.GONE);
                        secondaryButton.setVisibility(View.VISIBLE);
                        secondaryButton.setText(R.string.pay_result_action_join);
                        secondaryButton.setOnClickListener(new CutInClickListener(this));
                    } else {
                        primaryButton.setVisibility(View.VISIBLE);
                        secondaryButton.setVisibility(View.VISIBLE);
                        primaryButton.setText(R.string.confirm_dialog_text_create_normal);
                        secondaryButton.setText(R.string.pay_result_action_join);
                        primaryButton.setOnClickListener(new GoodsDetailJoinClickListener(this, bean));
                        secondaryButton.setOnClickListener(new JoinGroupClickListener(this));
                    }
                } else {
                    primaryButton.setVisibility(View.GONE);
                    secondaryButton.setVisibility(View.GONE);
                }
            }
            break;

            case 4:
            case 5: {
                // For an ended or failed group, the only action sends the user to the main
                // screen's first tab.
                primaryButton.setVisibility(View.GONE);
                secondaryButton.setText(R.string.spell_group_error_see_other);
                secondaryButton.setOnClickListener(new MainTabClickListener(this));
            }
            break;
        }

        // Creators in status 1 hide the count, since their panel already shows groupRemainCount.
        switch (bean.getStatus()) {
            case 1:
                if (bean.getIsCreator() == 1) {
                    groupCountText.setVisibility(View.GONE);
                } else {
                    groupCountText.setVisibility(View.VISIBLE);
                    // The text built here carries only the group count, with empty strings around
                    // it.
                    groupCountText.setText(RxHelper.newBuilder("").append(bean.getGroupCount()).append("").toString());
                }
                break;
            case 2:
            case 3:
                groupCountText.setVisibility(View.VISIBLE);
                // Users who did not cut in get the count followed by a fixed suffix, and statuses
                // 4 and 5 always use that suffix.
                if (bean.getIsCutIn() == 1) {
                    groupCountText.setText(RxHelper.newBuilder("").append(bean.getGroupCount()).append("").toString());
                } else {
                    groupCountText.setText(RxHelper.newBuilder("").append(bean.getGroupCount()).append(" \u4eba\uff0c\u62fc\u56e2\u5df2\u7ed3\u675f").toString());
                }
                break;
            // Unlike statuses 2 and 3, this case does not touch visibility, so the view keeps
            // whatever visibility it had.
            case 4:
            case 5:
                groupCountText.setText(RxHelper.newBuilder("").append(bean.getGroupCount()).append(" \u4eba\uff0c\u62fc\u56e2\u5df2\u7ed3\u675f").toString());
                break;
            default:
                break;
        }
    }

    /**
     * Routes to the goods detail page with the spu id, activity type and activity id. An empty
     * activity id becomes 0. A non-numeric one makes Long.valueOf throw NumberFormatException,
     * which the catch swallows, so the click then does nothing.
     */
    public final void openGoodsDetail(MyWeldeLixDetailBean bean) {
        try {
            long activityId = TextUtils.isEmpty(bean.getActivityId())
                    ? 0 : Long.valueOf(bean.getActivityId());
            ARouter.getInstance().build("/view/goodsDetail")
                    .withLong("spu_id", bean.getSpuId())
                    .withString("activity_type", bean.getActivityType())
                    .withLong("activity_id", activityId)
                    .navigation();
        } catch (Exception ignore) {

        }
    }

    /**
     * Static so the click listeners can call it with the delegate they hold. Without a callback it
     * returns silently. Otherwise it shows the activity's loading indicator and calls
     * lotteryViewModel.shareContent with the key apply_group_buying and a query-style string such
     * as apply_id=42&user_id=7. Errors from that call are passed to the callback's onError.
     */
    public static void submitApply(WeldeLixDelegate delegate) {
        WeldeLixCallback callback = delegate.callback;
        if (callback != null) {
            int applyId = delegate.applyId;
            PayCompleteLoadErrorListener applyCallback = (PayCompleteLoadErrorListener) callback;
            applyCallback.activity.showCommonLoading();
            String params = "apply_id=" + applyId + "&user_id=" + applyCallback.activity.getUserId2();
            applyCallback.activity.lotteryViewModel.shareContent("apply_group_buying", "", params,
                    (first, second, third) -> applyCallback.onError(first, second, third));
        }
    }
}

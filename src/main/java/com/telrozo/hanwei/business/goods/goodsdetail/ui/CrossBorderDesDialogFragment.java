/*
 * Shows a centred dialog that cannot be cancelled, renders the HTML content, then runs a
 * six-second countdown before it reveals the confirm button. For type 1, it keeps a per-user list
 * in SpHelper, keyed by the user id as a string, that holds today's date and the spec and goods
 * ids recorded when the user confirms. A stored list from an earlier day is reset. If today's list
 * already has both ids, the dialog closes at once instead of counting down. Other types call the
 * Callback on confirm. The countdown subscription is kept in `timer` so onDestroy can dispose it.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import common.util.CountdownHelper;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.telrozo.hanwei.R;

import user.data.UserManager;
import app.util.ServiceFactory;
import app.common.util.SpHelper;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CrossBorderDesDialogFragment extends BaseDialogFragment {


    public BaseActivity activity;
    public long goodsId;
    public long specId;
    public int type;
    public String content;
    public long userId;
    /**
     * Null until startCountdown runs, and it stays null when the type 1 path dismisses before
     * counting down.
     */
    public Disposable timer;
    public Callback callback;

    /**
     * The ids, type and content travel in the arguments, so a re-created dialog has them too.
     */
    public static CrossBorderDesDialogFragment newInstance(long goodsId, long specId, int type, String content) {
        CrossBorderDesDialogFragment dialog = new CrossBorderDesDialogFragment();
        Bundle args = new Bundle();
        args.putLong("key_goods_id", goodsId);
        args.putLong("key_spec_id", specId);
        args.putInt("key_type", type);
        args.putString("key_content", content);
        dialog.setArguments(args);
        return dialog;
    }

    public TextView countdownView, confirmButton;

    @Override
    public int exInitFragmentDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int dialogFragmentWidth() {
        // The multiplication happens before the integer division, so a 1080-pixel screen gives
        // 972.
        return ServiceFactory.getScreenWidth(getActivity()) * 9 / 10;
    }

    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.dialog_cross_border_des;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void exInitFragmentDialog(View view) {
        // Back presses and outside touches do not close the dialog, so the confirm button and the
        // early dismiss below are the only ways to close it.
        setCancelable(false);
        activity = (BaseActivity) getActivity();
        goodsId = getArguments().getLong("key_goods_id");
        specId = getArguments().getLong("key_spec_id");
        type = getArguments().getInt("key_type");
        content = getArguments().getString("key_content");
        // The user id, turned into a string, is the SpHelper key for the per-day list read and
        // written below.
        userId = UserManager.getInstance().getUserInfo(activity).getUserId();
        TextView exclusiveText = view.findViewById(R.id.cross_border_guide_exclusive_text);
        countdownView = view.findViewById(R.id.cross_border_guide_countdown_text);
        confirmButton = view.findViewById(R.id.cross_border_guide_countdown_button);
        if (!CountdownHelper.isEmptyString(content)) {
            exclusiveText.setText(Html.fromHtml(content));
        }
        confirmButton.setOnClickListener(v -> {
            if (type == 1) {
                // This list is the same one seeded with today's date during setup, so the ids are
                // appended after the date entry.
                ArrayList<String> cacheList = SpHelper.getInstance(activity).getList(userId + "");
                if (CountdownHelper.isEmptyList(cacheList)) {
                    cacheList = new ArrayList<>();
                }
                // Ids are stored as decimal strings, for example specId 12 and goodsId 34 become
                // "12" and "34", matching the contains checks during setup.
                cacheList.add(specId + "");
                cacheList.add(goodsId + "");
                SpHelper.getInstance(activity).putList(userId + "", cacheList);
            } else if (callback != null) {
                // A dialog the system re-created has no callback; it then only closes.
                callback.onClick();
            }
            dismiss();
        });
        if (type == 1) {
            Date currentDate = new Date();
            // The pattern yields one string per calendar day, so the contains check only tells
            // whether the list was written today.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String currentDateStr = format.format(currentDate);
            ArrayList<String> list = SpHelper.getInstance(activity).getList(userId + "");
            if (CountdownHelper.isEmptyList(list)) {
                list = new ArrayList<>();
                list.add(currentDateStr);
                SpHelper.getInstance(activity).putList(userId + "", list);
            } else {
                if (!list.contains(currentDateStr)) {
                    // A stored list without today's date is removed from storage and starts over
                    // with today's date as its only entry.
                    SpHelper.getInstance(activity).remove(userId + "");
                    list = new ArrayList<>();
                    list.add(currentDateStr);
                    SpHelper.getInstance(activity).putList(userId + "", list);
                }
            }
            if (!CountdownHelper.isEmptyList(list)) {
                // Both ids were recorded today by an earlier confirm, so the dialog closes without
                // showing the countdown.
                if (list.contains(goodsId + "") && list.contains(specId + "")) {
                    dismiss();
                } else {
                    startCountdown();
                }
            } else {
                startCountdown();
            }
        } else {
            startCountdown();
        }
    }

    @SuppressLint({"AutoDispose", "SetTextI18n"})
    public final void startCountdown() {
        long totalTime = 6;
        // Emits the values 1 through 6, the first one at once and then one per second, on the main
        // thread.
        timer = Flowable.intervalRange(1, totalTime, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()) //订阅者执行在IO线程
                .observeOn(AndroidSchedulers.mainThread()) //观察者执行在主线程
                .doOnNext(aLong -> {
                    // Trace: 1 shows "5S", and so on until 5 shows "1S"; 6 makes the difference
                    // zero, which hides the countdown and shows the confirm button.
                    if (totalTime - aLong == 0) {
                        if (type == 2) {
                            confirmButton.setText("我知道了");
                        } else {
                            confirmButton.setText("关闭");
                        }
                        countdownView.setText("0S");
                        countdownView.setVisibility(View.GONE);
                        confirmButton.setVisibility(View.VISIBLE);
                    } else {
                        countdownView.setText((totalTime - aLong) + "S");
                    }
                }) //指定Subscriber的回调
                .doOnComplete(() -> {
                }) //执行完毕后的回调
                .subscribe(); //执行

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops further emissions, so no text is set on views after the dialog is
        // destroyed.
        if (timer != null) {
            timer.dispose();
        }
    }

    /**
     * Called on confirm only when type is not 1.
     */
    public interface Callback {
        void onClick();
    }

}

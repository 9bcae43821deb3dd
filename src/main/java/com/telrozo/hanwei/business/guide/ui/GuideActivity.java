/*
 * Runs a first-launch guide in which fast horizontal swipes on a touch overlay, not direct
 * scrolling, move two image strips: a header strip and a full-screen background strip. The
 * overlay's listener measures finger velocity, changes currentPage at most once per latch cycle,
 * and calls refreshPages, which posts delayed scroll runnables to both lists and moves the page
 * indicator. Reaching the last page shows the start button and fades the indicator out. Leaving
 * the last page fades the indicator back in. The start button clears the first-start preference
 * and routes to the splash screen. Until the agreement preference is true, a privacy dialog is
 * shown with four listener callbacks.
 */
package com.telrozo.hanwei.business.guide.ui;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.base.ui.nonetwork.CommonNoNetWorkFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.widget.ScrollSpeedLinearLayoutManger;
import com.telrozo.hanwei.widget.ViewPagerIndicator;

import app.common.util.SpHelper;
import app.lib.util.statusbar.StatusBarUtils;
import app.guide.listener.AcceptAgreementClickListener;
import app.guide.listener.ExitAppClickListener;
import app.guide.listener.GuideRecyclerScrollRunnable;
import app.guide.listener.GuideSecondRecyclerScrollRunnable;
import app.guide.listener.PrivacyPolicyClickListener;
import app.guide.listener.UserAgreementClickListener;
import app.titlebar.TitleBarFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/view/guide")
public class GuideActivity extends BaseActivity {
    /**
     * Obtained in initContent, then recycled and set to null on every ACTION_UP or ACTION_CANCEL.
     * The touch listener obtains a fresh one on the next event.
     */
    public VelocityTracker velocityTracker;
    public RelativeLayout topContainer;
    public RecyclerView topPictureList, pictureList;
    public ViewPagerIndicator pageIndicator;
    /**
     * The length of this array is the page count. It sets the indicator count and the last-page
     * checks, and it bounds currentPage to 0..2.
     */
    public Integer[] topPictures = {R.drawable.guide_top_01, R.drawable.guide_top_02, R.drawable.guide_top_03};
    public Integer[] pictures = {R.drawable.guide_00, R.drawable.guide_01, R.drawable.guide_02};
    /**
     * Horizontal velocity in pixels per second from the most recent ACTION_MOVE.
     */
    public double xVelocity;
    public View imageTouchView;
    public int currentPage;
    /**
     * Latch that allows only one page change per fling. It is cleared on ACTION_UP, or when a move
     * reports a velocity of exactly zero.
     */
    public boolean isSwitching;
    public TextView startButton;
    /**
     * Created only when the agreement has not been accepted, and kept so it can be reused.
     */
    public SecretAgreementDialogFragment secretDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    /**
     * 内容的初始化
     */
    @Override
    public void initContent() {
        //设置寄存状态栏满屏
        StatusBarUtils.setTranslucent(this, true);
        velocityTracker = VelocityTracker.obtain();
        topContainer = findViewById(R.id.guide_head_container);
        pageIndicator = findViewById(R.id.viewPagerIndicator);
        // The indicator gets one dot per header picture.
        pageIndicator.setCount(topPictures.length);


        imageTouchView = findViewById(R.id.guide_image_touch_view);
        imageTouchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // The tracker is null after a previous ACTION_UP or ACTION_CANCEL, so a new one is
                // obtained before the event is recorded.
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                velocityTracker.addMovement(event);
                switch (action) {
                    case MotionEvent.ACTION_MOVE:
                        // A unit of 1000 gives pixels per second, so the thresholds below mean
                        // 1200 px/s in either direction.
                        velocityTracker.computeCurrentVelocity(1000);
                        xVelocity = velocityTracker.getXVelocity();
                        // A positive velocity means the finger moves right, which goes back one
                        // page. Example: on page 2 (the last), a 1500 px/s right swipe fades the
                        // indicator in, sets page 1 and refreshes.
                        if ((xVelocity > 1200) && !isSwitching) {
                            isSwitching = true;
                            if (currentPage > 0) {
                                // The indicator was faded out on arrival at the last page, so
                                // leaving that page restores it.
                                if (currentPage == topPictures.length - 1) {
                                    fadeInIndicator();
                                }
                                currentPage--;
                                refreshPages(GuideActivity.this);
                            }
                        }
                        // A negative velocity means the finger moves left, which advances one
                        // page. Example: from page 1 to page 2, which equals length - 1, so the
                        // start button appears and the indicator fades.
                        if ((xVelocity < -1200) && !isSwitching) {
                            isSwitching = true;
                            // On the last page a forward fling changes nothing, but the latch is
                            // still set.
                            if (currentPage < topPictures.length - 1) {
                                currentPage++;
                                refreshPages(GuideActivity.this);
                                if (currentPage == topPictures.length - 1) {
                                    startButton.setVisibility(View.VISIBLE);
                                    fadeOutIndicator();
                                } else {
                                    startButton.setVisibility(View.GONE);
                                }
                            }
                        }
                        // A pause with exactly zero velocity releases the latch, so one continuous
                        // gesture can flip pages more than once.
                        if (xVelocity == 0) {
                            isSwitching = false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        velocityTracker.clear();
                        velocityTracker.recycle();
                        velocityTracker = null;
                        isSwitching = false;
                        break;
                    // Unlike ACTION_UP, this branch leaves isSwitching as it is.
                    case MotionEvent.ACTION_CANCEL:
                        velocityTracker.clear();
                        velocityTracker.recycle();
                        velocityTracker = null;
                        break;
                }
                // Returning true for every event, ACTION_DOWN included, keeps this overlay as the
                // touch target for the whole gesture.
                return true;
            }
        });

        // The touch listener above refers to startButton, but touch events arrive only after
        // initContent has returned and this assignment has run.
        startButton = findViewById(R.id.guide_ar_start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //标记已非首次启动，进入启动页
                SpHelper.getInstance(GuideActivity.this).putBoolean("app_first_start", false);
                ARouter.getInstance().build("/view/splash").navigation();
                finish();
            }
        });

        //设置高度
        int displayHeight = getResources().getDisplayMetrics().heightPixels;
        //top view高为屏高30%
        RelativeLayout.LayoutParams headLayoutParams = (RelativeLayout.LayoutParams) topContainer.getLayoutParams();
        // Example: a 1920 px tall display gives a 576 px header.
        headLayoutParams.height = (int) (0.3 * displayHeight);

        //top picture view
        topPictureList = findViewById(R.id.guide_page_top_list);
        // The list is never scrolled by the user's drag. It moves only through the runnables
        // posted in refreshPages.
        RecyclerView.LayoutManager topPictureLayoutManager = new ScrollSpeedLinearLayoutManger(GuideActivity.this);
        ((LinearLayoutManager) topPictureLayoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
        topPictureList.setLayoutManager(topPictureLayoutManager);
        GuidTopPictureAdapter guidTopPrictureAdapter = new GuidTopPictureAdapter(R.layout.item_guid_page_head_picture_view);
        topPictureList.setAdapter(guidTopPrictureAdapter);
        // The drawable ids are copied into a list because setNewData takes a List.
        List<Integer> topPictureDataList = new ArrayList<>(topPictures.length);
        Collections.addAll(topPictureDataList, topPictures);
        guidTopPrictureAdapter.setNewData(topPictureDataList);

        //background picture view
        pictureList = findViewById(R.id.guide_page_picture_list);
        RecyclerView.LayoutManager pictureLayoutManager = new ScrollSpeedLinearLayoutManger(this);
        ((LinearLayoutManager) pictureLayoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
        pictureList.setLayoutManager(pictureLayoutManager);
        GuidPictureAdapter guidPictureAdapter = new GuidPictureAdapter(R.layout.item_guid_page_picture_view);
        pictureList.setAdapter(guidPictureAdapter);
        List<Integer> dataList = new ArrayList<>(pictures.length);
        Collections.addAll(dataList, pictures);
        guidPictureAdapter.setNewData(dataList);

        // If the key is missing, the default is false, so the dialog is shown.
        if (!SpHelper.getInstance(this).getBoolean("app_user_secret_agreement", false)) {
            // The existing dialog is reused if initContent runs again on the same instance.
            if (secretDialog == null) {
                secretDialog = new SecretAgreementDialogFragment();
                secretDialog.setPrivacyCallback(new PrivacyPolicyClickListener(this));
                secretDialog.setRefuseCallback(new ExitAppClickListener(this));
                secretDialog.setConfirmCallback(new AcceptAgreementClickListener(this));
                secretDialog.setUserAgreementCallback(new UserAgreementClickListener(this));
            }
            secretDialog.show(getSupportFragmentManager(), "secret_agreement_dialog");
        }
    }

    /**
     * The header list scrolls after 100 ms and the background list after 300 ms, so the two strips
     * move in turn. The indicator updates at once from currentPage.
     */
    public static void refreshPages(GuideActivity activity) {
        activity.topPictureList.postDelayed(new GuideRecyclerScrollRunnable(activity), 100L);
        activity.pictureList.postDelayed(new GuideSecondRecyclerScrollRunnable(activity), 300L);
        activity.pageIndicator.setSelectedIndex(activity.currentPage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View createTitleBar(TitleBarFactory factory) {
        return null;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_app_activity_splash;
    }

    @Override
    public CommonNoNetWorkFragment.OnRetryListener createNoNetWorkCallback() {
        return null;
    }

    /**
     * Both fades run for 500 ms. Each starts from a fixed alpha rather than the current one.
     */
    public void fadeOutIndicator() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(pageIndicator, "alpha", 1f, 0f);
        animator.setDuration(500);
        animator.start();
    }

    public void fadeInIndicator() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(pageIndicator, "alpha", 0f, 1f);
        animator.setDuration(500);
        animator.start();

    }

    /**
     * Each item is one drawable id, set as the background of the item view.
     */
    public class GuidTopPictureAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        public GuidTopPictureAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(BaseViewHolder helper, Integer item) {
            helper.getView(R.id.item_guid_page_picture_view).setBackgroundResource(item);
        }
    }

    public class GuidPictureAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        /**
         * The default is FIT_CENTER. convert reads this value to decide whether the start view is
         * shown.
         */
        public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

        public GuidPictureAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(BaseViewHolder helper, Integer item) {
            ImageView picture = helper.getView(R.id.item_guid_page_picture_view);
            picture.setScaleType(scaleType);
            helper.getView(R.id.item_guid_page_picture_view).setBackgroundResource(item);
            // Example with 3 items: position 2 equals 3 - 1, so only the last item shows its start
            // view. Other items hide it explicitly, because recycled holders may still have it
            // visible.
            if (scaleType == ImageView.ScaleType.FIT_CENTER && helper.getAdapterPosition() == getItemCount() - 1) {
                helper.getView(R.id.guide_ar_start).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.guide_ar_start).setVisibility(View.GONE);
            }
        }
    }
}

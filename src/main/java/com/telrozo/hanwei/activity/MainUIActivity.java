/*
 * Hosts the main screen: four fragments in a pager, switched by a bottom tab row whose icon and
 * label highlight follow the selected page. During setup it signs the stored user into analytics,
 * starts InitService and records the installed version code. It then asks the server for the cart
 * count and for update info. The update answer drives a dialog flow: FORCE blocks with a dialog
 * that cannot be cancelled and then a progress dialog, while SUGGEST is offered on a widening
 * reminder schedule kept in shared preferences and shows progress as a notification. Progress,
 * cancel, cart refresh and tab switch requests arrive as event-bus events on the main thread and
 * reuse fields set earlier in that flow.
 */
package com.telrozo.hanwei.activity;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.NotificationCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.adapter.CommonPagerAdapter;
import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.CheckVersionBean;
import com.telrozo.hanwei.bean.event.CartCountEvent;
import com.telrozo.hanwei.bean.event.ProgressEvent;
import com.telrozo.hanwei.bean.event.SwitchTabBarEvent;
import com.telrozo.hanwei.bean.event.UpdateCancleEvent;
import com.telrozo.hanwei.broadcast.NotificationBroadcastReceiver;
import com.telrozo.hanwei.fragment.CategoryFragment;
import com.telrozo.hanwei.fragment.HomeFragment;
import com.telrozo.hanwei.fragment.MineFragment;
import com.telrozo.hanwei.fragment.ShoppingCarFragment;
import com.telrozo.hanwei.http.DownloadApi;
import com.telrozo.hanwei.http.ShopApi;
import com.telrozo.hanwei.http.UserApi;
import com.telrozo.hanwei.http.interceptor.MyCallBack;
import com.telrozo.hanwei.service.InitService;
import com.telrozo.hanwei.ui.NoScrollViewPager;
import com.telrozo.hanwei.util.AppManager;
import com.telrozo.hanwei.util.FileUtil;
import com.telrozo.hanwei.util.RetrofitUtil;
import com.telrozo.hanwei.util.SPUtil;
import com.telrozo.hanwei.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainUIActivity extends BaseActivity {

    // 返回键监听
    private static final long DIFF_DEFAULT_BACK_TIME = 2000;
    /**
     * Pager that holds the four tab fragments; pages change through setCurrentItem calls from the
     * tab row and from switchTabBar.
     */
    @BindView(R.id.vp_main)
    NoScrollViewPager vpMain;
    @BindView(R.id.main_tab_iv_home)
    ImageView mainTabIvHome;
    @BindView(R.id.main_tab_tv_home)
    TextView mainTabTvHome;
    @BindView(R.id.main_tab_iv_category)
    ImageView mainTabIvCategory;
    @BindView(R.id.main_tab_tv_category)
    TextView mainTabTvCateogory;
    @BindView(R.id.main_tab_iv_vivilife)
    ImageView mainTabIvVivilife;
    @BindView(R.id.main_tab_tv_vivilife)
    TextView mainTabTvVivilife;
    @BindView(R.id.main_tab_iv_shopping_car)
    ImageView mainTabIvShoppingCar;
    @BindView(R.id.main_tab_tv_shopping_car)
    TextView mainTabTvShoppingCar;
    @BindView(R.id.main_tab_iv_mine)
    ImageView mainTabIvMine;
    @BindView(R.id.main_tab_tv_mine)
    TextView mainTabTvMine;

    /**
     * Cart badge: getCartCount shows it with the count when the count is above zero and hides it
     * otherwise.
     */
    @BindView(R.id.tv_shopping_number)
    TextView tvShoppingNumber;
    /**
     * Label color for tabs that are not selected; main_color marks the selected tab.
     */
    @BindColor(R.color.logout_textColor)
    int gray;
    @BindColor(R.color.main_tab_textColor)
    int main_color;
    /**
     * Tab icons and labels, filled in initData and indexed by pager position, so each list holds
     * exactly one entry per fragment.
     */
    private List<ImageView> ivs = new ArrayList<>();
    private List<TextView> tvs = new ArrayList<>();
    /**
     * Retrofit services are built when the activity object is constructed, before initConfig or
     * initData run.
     */
    private UserApi mUserApi = RetrofitUtil.createApi(UserApi.class);
    private DownloadApi mDownloadApi = RetrofitUtil.createApi(DownloadApi.class);
    private ShopApi mShopApi = RetrofitUtil.createApi(ShopApi.class);
    /**
     * Position of the highlighted tab. It starts at 0 to match the home tab that initView
     * highlights, and onPageSelected clears this entry before storing the new position.
     */
    private int prePos;
    private ProgressDialog progressDialog;
    private int updateStatus = 0; //0: 什么动作都没  1: 点击了暂不更新 2: 建议去更新 3: 强制更新 4: 不需要更新
    /**
     * Time of the last Back press that showed the exit hint. With -1, the first press always shows
     * the hint, because the current time minus -1 is far above 2000.
     */
    private long mBackTime = -1L;
    private CommonPagerAdapter mMainPagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Server answer from checkVersion. The dialogs, the download callbacks and showProgress all
     * branch on its type, so they rely on a successful version check having set it first.
     */
    private CheckVersionBean checkVersionBean;
    private int versionCode;

    /**
     * Progress notification for a SUGGEST download. showProgress creates it on demand and reuses
     * it for later events, and cancleUpdate removes it through manager.
     */
    private NotificationCompat.Builder builder;
    private NotificationManager manager;

    @Override
    protected void initConfig() {
        super.initConfig();
        initUmengStatistics();
        initService();
    }

    private void initService() {
        Intent intent = new Intent(this, InitService.class);
        startService(intent);
    }

    /**
     * 集成友盟统计用户
     */
    private void initUmengStatistics() {
        String userId = SPUtil.getString(this, "userId");
        MobclickAgent.onProfileSignIn(userId);
    }

    @Override
    protected void initData() {
        // The order here (home, category, cart, mine) must match the fragment order in initView,
        // because onPageSelected uses pager positions as indices into ivs and tvs.
        ivs.add(mainTabIvHome);
        ivs.add(mainTabIvCategory);
        ivs.add(mainTabIvShoppingCar);
        ivs.add(mainTabIvMine);

        tvs.add(mainTabTvHome);
        tvs.add(mainTabTvCateogory);
        tvs.add(mainTabTvShoppingCar);
        tvs.add(mainTabTvMine);

        // 检测当前用户是否需要升级
        versionCode = Utils.getVersionCode(this);
        // Stores the installed version code under "version_code" before the version check runs.
        SPUtil.put(this, "version_code", versionCode);
        // Both requests are asynchronous; their callbacks later fill checkVersionBean and update
        // the cart badge.
        checkVersion();
        getCartCount();
    }

    /**
     * Fetches the cart count and updates the badge. This method also runs again on each
     * CartCountEvent, and failures leave the badge as it is.
     */
    private void getCartCount() {
        mShopApi.getCartCount()
                .enqueue(new MyCallBack<BaseCallModel<Integer>>() {

                    @Override
                    public void onSuccess(Response<BaseCallModel<Integer>> response) {
                        // The count is the data of the response body. A count of 3 shows the badge
                        // with "3", while 0 or less hides it with GONE so it takes no space.
                        if (response.body().getData() > 0) {
                            tvShoppingNumber.setVisibility(View.VISIBLE);
                            tvShoppingNumber.setText(response.body().getData().toString());
                        } else {
                            tvShoppingNumber.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(String message) {

                    }
                });
    }

    /**
     * Sends the platform name and the installed version code. The type in the answer picks the
     * branch: FORCE always shows the dialog, SUGGEST goes through the reminder schedule, and any
     * other type counts as no update.
     */
    private void checkVersion() {
        mUserApi.selectByVersion("ANDROID", versionCode)
                .enqueue(new MyCallBack<BaseCallModel<CheckVersionBean>>(this) {

                    @Override
                    public void onSuccess(Response<BaseCallModel<CheckVersionBean>> response) {
                        checkVersionBean = response.body().getData();
                        switch (checkVersionBean.getType()) {
                            case "FORCE": // 强制更新
                                showUpdateDialog();
                                break;
                            case "SUGGEST": // 建议去更新
                                // 如果suggest_update_version_code不等于当前请求网络得到的最新版本版本号
                                if (SPUtil.getInt(MainUIActivity.this, "suggest_update_version_code") != Integer.parseInt(checkVersionBean.getVersion())) {
                                    // A suggested version differing from the stored one starts a
                                    // fresh schedule. The current time is stamped, the reminder
                                    // count is set to 1 and the version number is stored, and
                                    // later launches compare against that number.
                                    SPUtil.put(MainUIActivity.this, "update_notice_time", Long.valueOf(System.currentTimeMillis()));
                                    SPUtil.put(MainUIActivity.this, "notice_times", 1);
                                    SPUtil.put(MainUIActivity.this, "suggest_update_version_code", Integer.parseInt(checkVersionBean.getVersion()));
                                    showUpdateDialog();
                                } else {
                                    // For the same suggested version, the stored count sets how
                                    // many days must pass since the last reminder: more than 1, 2,
                                    // 3, 5 or 8 for counts 1 to 5. For example, with count 2
                                    // stored and getIntervalDays returning 3, 3 > 2 holds, so the
                                    // time is restamped, the count becomes 3 and the dialog shows.
                                    // Once the count reaches 6, no case matches, so that version
                                    // is not offered again.
                                    long updateNoticeTime = SPUtil.getLong(MainUIActivity.this, "update_notice_time");
                                    int noticeTimes = SPUtil.getInt(MainUIActivity.this, "notice_times");
                                    switch (noticeTimes) {
                                        case 1:
                                            if (Utils.getIntervalDays(updateNoticeTime) > 1) { // 上次提示已经过去1天
                                                SPUtil.put(MainUIActivity.this, "update_notice_time", Long.valueOf(System.currentTimeMillis()));
                                                SPUtil.put(MainUIActivity.this, "notice_times", 2);
                                                showUpdateDialog();
                                            }
                                            break;
                                        case 2:
                                            if (Utils.getIntervalDays(updateNoticeTime) > 2) { // 上次提示已经过去2天
                                                SPUtil.put(MainUIActivity.this, "update_notice_time", Long.valueOf(System.currentTimeMillis()));
                                                SPUtil.put(MainUIActivity.this, "notice_times", 3);
                                                showUpdateDialog();
                                            }
                                            break;
                                        case 3:
                                            if (Utils.getIntervalDays(updateNoticeTime) > 3) { // 上次提示已经过去3天
                                                SPUtil.put(MainUIActivity.this, "update_notice_time", Long.valueOf(System.currentTimeMillis()));
                                                SPUtil.put(MainUIActivity.this, "notice_times", 4);
                                                showUpdateDialog();
                                            }
                                            break;
                                        case 4:
                                            if (Utils.getIntervalDays(updateNoticeTime) > 5) { // 上次提示已经过去5天
                                                SPUtil.put(MainUIActivity.this, "update_notice_time", Long.valueOf(System.currentTimeMillis()));
                                                SPUtil.put(MainUIActivity.this, "notice_times", 5);
                                                showUpdateDialog();
                                            }
                                            break;
                                        case 5:
                                            if (Utils.getIntervalDays(updateNoticeTime) > 8) { // 上次提示已经过去8天
                                                SPUtil.put(MainUIActivity.this, "update_notice_time", Long.valueOf(System.currentTimeMillis()));
                                                SPUtil.put(MainUIActivity.this, "notice_times", 6);
                                                showUpdateDialog();
                                            }

                                            break;
                                    }
                                }

                                break;
                            default: // 不需要更新
                                // Any type other than FORCE or SUGGEST lands here, and no dialog
                                // is shown.
                                updateStatus = 4;
                                break;
                        }
                    }

                    @Override
                    public void onFail(String message) {

                    }
                });
    }

    /**
     * Horizontal progress dialog used only for FORCE downloads. It cannot be cancelled, and
     * showProgress feeds it max and progress from download events and dismisses it when done.
     */
    private void showDownloadDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(getString(R.string.connect_to_server));
        progressDialog.setCancelable(false);
        progressDialog.setProgressNumberFormat(" ");// 去掉下载进度数字
        progressDialog.show();
    }

    /**
     * For FORCE the dialog cannot be cancelled, so the user must pick a button. Confirm starts the
     * download, with a progress dialog only for FORCE. Cancel closes all activities through
     * AppManager for FORCE, but for SUGGEST it only records the refusal.
     */
    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("有新版本");
        if ("FORCE".equals(checkVersionBean.getType())) {
            builder.setCancelable(false);
        }
        builder.setMessage(checkVersionBean.getDescription());
        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if ("FORCE".equals(checkVersionBean.getType())) { // 强制更新
                    updateStatus = 3;
                    showDownloadDialog();
                } else { // SUGGEST 建议去更新
                    updateStatus = 2;
                }
                downloadApk(checkVersionBean.getUrl());
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if ("FORCE".equals(checkVersionBean.getType())) { // 强制更新
                    AppManager.getAppManager().finishAllActivity();
                } else { // SUGGEST 建议去更新
                    updateStatus = 1;
                }

            }
        });
        builder.show();
    }

    /**
     * Call for the running APK download, kept so cancleUpdate can cancel it and showProgress can
     * check whether it was cancelled. It stays null until downloadApk first runs.
     */
    private Call<ResponseBody> downloadCall;

    /**
     * Downloads the APK from the URL given by the version check, writes it to disk and opens the
     * installer, reporting failures by update type.
     */
    @SuppressLint("StaticFieldLeak")
    private void downloadApk(final String url) {

        // The background task only builds and enqueues the call, which returns at once. The
        // response arrives later on the Retrofit callback, and doInBackground returns null right
        // after enqueueing.
        new AsyncTask<Void, Long, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                downloadCall = mDownloadApi.downloadFileWithDynamicUrlSync(url);
                downloadCall.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            // The body streams from the network as it is written, so the write runs off the UI thread.
                            AsyncTask.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // The file is always named after the package in the APK
                                    // directory. A written file is passed to the system installer
                                    // through an ACTION_VIEW intent with the APK MIME type.
                                    String filePath = Utils.getApkDir(MainUIActivity.this) + File.separator + MainUIActivity.this.getPackageName() + ".apk";
                                    File apkFile = FileUtil.writeResponseBodyToDisk(response.body(), filePath);
                                    if (apkFile != null) {
                                        //Install Apk
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                                        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                                        startActivityForResult(intent, REQ_INSTALL);

                                    } else { // 写入失败，按下载失败处理
                                        // This branch runs on a worker thread, so the dialog or
                                        // toast is posted to the UI thread.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if ("FORCE".equals(checkVersionBean.getType())) { // 强制更新
                                                    showDownloadFailDialog();
                                                } else { // SUGGEST 建议去更新
                                                    showToast("更新文件下载失败");
                                                }
                                            }
                                        });
                                    }
                                }
                            });

                        } else {
                            // Non-successful HTTP response: FORCE gets the retry dialog, which
                            // also dismisses the progress dialog, while SUGGEST only gets a toast.
                            if ("FORCE".equals(checkVersionBean.getType())) { // 强制更新
                                showDownloadFailDialog();
                            } else { // SUGGEST 建议去更新
                                showToast("更新文件下载失败");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Called when the request produces no response, for example on a network
                        // error. FORCE shows a hint toast and then the retry dialog.
                        if ("FORCE".equals(checkVersionBean.getType())) { // 强制更新
                            showToast("下载失败，请检查网络状态再尝试下载");
                            showDownloadFailDialog();
                        } else { // SUGGEST 建议去更新
                            showToast(getString(R.string.update_fail));
                        }
                    }
                });

                return null;
            }
        }.execute();
    }

    /**
     * Dismisses the FORCE progress dialog first so the retry prompt is not left behind it. The
     * buttons repeat the choices of showUpdateDialog, so a retry calls downloadApk again with the
     * same URL and a new progress dialog.
     */
    private void showDownloadFailDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if ("FORCE".equals(checkVersionBean.getType())) {
            builder.setCancelable(false);
        }
        builder.setMessage("下载失败，是否重新下载");
        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if ("FORCE".equals(checkVersionBean.getType())) { // 强制更新
                    updateStatus = 3;
                    showDownloadDialog();
                } else { // SUGGEST 建议去更新
                    updateStatus = 2;
                }
                downloadApk(checkVersionBean.getUrl());

            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if ("FORCE".equals(checkVersionBean.getType())) { // 强制更新
                    AppManager.getAppManager().finishAllActivity();
                } else { // SUGGEST 建议去更新
                    updateStatus = 1;
                }
            }
        });
        builder.show();
    }

    /**
     * 返回当前布局的id
     */
    @Override
    protected int getChileLayout() {
        return R.layout.activity_main_ui;
    }

    /**
     * 初始化Views
     */
    @Override
    protected void initView() {
        // Fragments go in tab order home, category, cart, mine, matching ivs, tvs and the
        // positions used in onViewClicked and switchTabBar.
        HomeFragment homeFragment = HomeFragment.newInstance();
        CategoryFragment categoryFragment = CategoryFragment.newInstance();
        ShoppingCarFragment shoppingCarFragment = ShoppingCarFragment.newInstance();
        MineFragment mineFragment = MineFragment.newInstance();
        fragments.add(homeFragment);
        fragments.add(categoryFragment);
        fragments.add(shoppingCarFragment);
        fragments.add(mineFragment);

        mMainPagerAdapter = new CommonPagerAdapter(this, getSupportFragmentManager(), fragments);

        vpMain.setAdapter(mMainPagerAdapter);
        vpMain.addOnPageChangeListener(mOnPageChangeListener);

        vpMain.setScroll(false);
        // 设置第一个主菜单高亮显示
        mainTabIvHome.setSelected(true);
        // ViewPager does not call onPageSelected for the initial page, so the home tab is
        // highlighted here by hand, matching prePos starting at 0.
        mainTabTvHome.setTextColor(main_color);
    }

    //点击底部菜单按钮
    @OnClick({R.id.ll_main_tab_home, R.id.ll_main_tab_category, R.id.ll_main_tab_shopping_car, R.id.ll_main_tab_mine})
    public void onViewClicked(View view) {
        // Each tab row maps to a fixed pager position, and the page change then reaches
        // onPageSelected, which moves the highlight.
        switch (view.getId()) {
            case R.id.ll_main_tab_home: //点击首页按钮
                vpMain.setCurrentItem(0);
                break;
            case R.id.ll_main_tab_category: //点击分类按钮
                vpMain.setCurrentItem(1);
                break;
            case R.id.ll_main_tab_shopping_car://点击购物车  shoppingCartFragment
                vpMain.setCurrentItem(2);
                break;
            case R.id.ll_main_tab_mine: //点点击个人按钮
                vpMain.setCurrentItem(3);
                break;
        }
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Highlights the new tab before clearing the old one. For example, moving from cart
            // (2) to mine (3) highlights index 3, greys index 2 and sets prePos to 3.
            ivs.get(position).setSelected(true);
            tvs.get(position).setTextColor(main_color);
            ivs.get(prePos).setSelected(false);
            tvs.get(prePos).setTextColor(gray);
            prePos = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * 点击Back键不会立即退出应用，而会提示再按一次才会真正推出应用
     */
    @Override
    public void onBackPressed() {

        // A press 2000 ms or more after the last hint only refreshes the hint time and shows the
        // toast. A second press sooner than that closes every activity through AppManager rather
        // than finishing only this one.
        long currentTime = System.currentTimeMillis();
        if ((currentTime - mBackTime) >= DIFF_DEFAULT_BACK_TIME) {
            mBackTime = currentTime;
            showToast("再按一次退出应用");
        } else {
            AppManager.getAppManager().finishAllActivity();
        }
    }

    /**
     * Lets other screens jump to the mine tab (position 3) by posting a SwitchTabBarEvent; it runs
     * on the main thread because it changes the pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchTabBar(SwitchTabBarEvent event) {

        //切換到个人界面
        vpMain.setCurrentItem(3);

    }

    /**
     * 显示更新下载进度
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showProgress(ProgressEvent event) {

        // Uses the type from the last version check to choose the display: the progress dialog for
        // FORCE, a notification for SUGGEST. Any other type ignores the event.
        switch (checkVersionBean.getType()) {

            case "FORCE": // 强制更新
                // The event's total and progress are cast to int for the dialog's max and
                // progress; the dialog closes once the event reports done.
                progressDialog.setMax((int) event.total);
                progressDialog.setMessage("正在下载中");
                progressDialog.setProgress((int) event.progress);
                if (event.done) {
                    progressDialog.dismiss();
                }
                break;
            case "SUGGEST": // 建议更新
                // Percent done, multiplying before dividing so integer math keeps it: 512 of 2048
                // gives 512*100/2048 = 25.
                int currentPercent = (int)(event.progress * 100 / event.total);
                // A new notification at 0% is built when none exists yet or the previous call was
                // cancelled, so a restarted download gets a fresh one. Later events move the bar,
                // and the text set after notify appears with the next notify.
                if(builder == null || downloadCall.isCanceled()) {
                    manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    Intent intent = new Intent("notification_cancelled", null, getApplicationContext(), NotificationBroadcastReceiver.class);
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE); //设置delete时的广播，点击x号的时候发送
                    builder = new NotificationCompat.Builder(this);
                    builder.setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle("下载新版本")
                            .setContentText("正在下载")
                            .setProgress(100, 0, false);
                    builder.setDeleteIntent(pendingIntent);
                    // Notification id 0 is shared with the cancel calls below and in cancleUpdate,
                    // so all of them act on this one notification.
                    manager.notify(0, builder.build());
                } else {
                    builder.setProgress(100, currentPercent, false);
                    manager.notify(0, builder.build());
                    builder.setContentText("已下载" + currentPercent + "%");
                    if(event.done) { //下载完成
                        // On completion only the notification is removed; the install is started
                        // by downloadApk once the file is written.
                        manager.cancel(0);
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancleUpdate(UpdateCancleEvent event) {
        // Cancels the network call and removes notification 0, so it needs a download and its
        // notification to exist when the event arrives.
        downloadCall.cancel();
        manager.cancel(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCart(CartCountEvent event) {
        // Re-fetches the count whenever another screen posts a CartCountEvent, keeping the badge
        // current.
        getCartCount();
    }

    /**
     * Request code passed with the installer intent in downloadApk.
     */
    private static final int REQ_INSTALL = 1;
    /**
     * Named values that match the updateStatus codes listed on that field.
     */
    private static final int CANCLE_SUGGEST_UPDATE = 1;
    private static final int AGREE_SUGGEST_UPDATE = 2;
    private static final int AGREE_FORCE_UPDATE = 3;
    private static final int NO_DOWNLOAD = 0;
    private static final int NO_UPDATE = 4;
}

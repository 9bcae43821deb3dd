/*
 * Shows an order's shipment overview: the package count, a horizontal strip of item thumbnails, a
 * list of packages, and a banner asking the user to turn on notifications. initContent binds the
 * views, registers an observer on the view model's logisticsListResult, shows the loading
 * indicator and then requests the list with a form built from oslSeq and an optional userId. The
 * observer reveals the content layout, while the request's error callback reveals the empty layout
 * and shows the message instead. orderNo, oslSeq and userId are read inside initContent, so they
 * must be filled from the Intent before it runs. onResume re-checks notification permission on
 * every return to the screen, so the banner follows changes made in system settings.
 */
package com.telrozo.hanwei.business.order.logistics.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import platform.notification.status.NotificationChecker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.order.logistics.model.OrderLogisticsListBean;
import com.telrozo.hanwei.business.order.logistics.model.OrderLogisticsListForm;

import app.imageloader.config.ImageRequest;
import app.order.logistics.adapter.PackageListAdapter;
import app.order.logistics.viewmodel.LogisticsViewModel;
import app.util.ServiceFactory;

@Route(path = "/view/logistics")
public class OrderLogisticsActivity extends BaseActivity {

    /**
     * Filled from the "logistics_ono" extra; it is only passed on to the package adapter, not sent
     * in the list request.
     */
    @Autowired(name = "logistics_ono")
    public String orderNo;

    @Autowired(name = "logistics_osl_seq")
    public String oslSeq;

    @Autowired(name = "logistics_user_id")
    public String userId;

    public LogisticsViewModel viewModel;

    public TextView packageCountText;

    public HorizontalScrollView imageScroll;
    public LinearLayout imageContainer;

    public LinearLayout contentLayout;
    public LinearLayout errorLayout;

    public RecyclerView packageList;
    public PackageListAdapter packageAdapter;

    public RelativeLayout notificationBanner;
    public IconFontTextView closeButton;
    public TextView notificationSettingsText;
    public NotificationChecker notificationHelper;
    /**
     * Holds the result of the last check made in onResume; it is false until that check has run.
     */
    public boolean notificationEnabled;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_logistics;
    }

    @Override
    public int getTitleResId() {
        return R.string.order_logistics_title;
    }

    @Override
    public void initContent() {
        notificationHelper = new NotificationChecker(this);
        viewModel = ViewModelProviders.of(this).get(LogisticsViewModel.class);
        notificationBanner = findViewById(R.id.notification_banner);
        notificationSettingsText = findViewById(R.id.text_notify_settings);
        closeButton = findViewById(R.id.text_close_btn);
        packageCountText = findViewById(R.id.text_package_count);
        imageScroll = findViewById(R.id.scroll_image);
        imageContainer = findViewById(R.id.layout_goods_image);
        packageList = findViewById(R.id.recycler_package_list);
        notificationSettingsText.setOnClickListener(view ->
                openNotificationSettings(OrderLogisticsActivity.this ));
        closeButton.setOnClickListener(view ->
                notificationBanner.setVisibility(View.GONE));
        packageList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter receives orderNo and oslSeq as they stand at this moment, so they must
        // already be filled.
        packageAdapter = new PackageListAdapter(this, orderNo, oslSeq);
        packageList.setAdapter(packageAdapter);
        packageList.setNestedScrollingEnabled(false);
        contentLayout = findViewById(R.id.layout_result_content);
        errorLayout = findViewById(R.id.layout_result_empty);
        // Registered before the request is sent and tied to this activity's lifecycle; every
        // emission swaps the empty layout for the content layout and hides the loading indicator.
        viewModel.logisticsListResult.observe(this, (OrderLogisticsListBean bean) -> {
            contentLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            hideCommonLoading();
            packageCountText.setText(getString(R.string.order_logistics_goods_count,
                    String.valueOf(bean.getPackageCount())));
            if ( bean.getItemList() != null && bean.getItemList().size() > 0) {
                imageScroll.setVisibility(View.VISIBLE);
                // Clearing first means a repeated emission replaces the thumbnails instead of
                // appending a second set.
                imageContainer.removeAllViews();
                for ( OrderLogisticsListBean.ItemListBean item : bean.getItemList()) {
                    ImageView imageView = new AppCompatImageView(this);
                    // Each thumbnail is a 65dp square with a 15dp gap on its right, converted to
                    // pixels for this screen.
                    int imageSize = ServiceFactory.dp2px(this,65f);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageSize, imageSize);
                    params.rightMargin = ServiceFactory.dp2px(this,15f);
                    imageView.setLayoutParams(params);
                    ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                    builder.target = imageView;
                    builder.url = item.getPicUrl();
                    builder.placeholder = R.drawable.placeholder;
                    builder.build().submit();
                    imageContainer.addView(imageView);
                }
            }
            // With a null or empty package list the adapter keeps whatever packages it already
            // held.
            if ( bean.getPackageList() != null && bean.getPackageList().size() > 0) {
                // The list is assigned straight onto the adapter's field, so notifyDataSetChanged
                // is needed to redraw every row.
                packageAdapter.packages = bean.getPackageList();
                packageAdapter.notifyDataSetChanged();
            }
        });
        // Both the observer and the error callback hide this indicator again, so each outcome of
        // the request clears it.
        showCommonLoading();
        OrderLogisticsListForm form = new OrderLogisticsListForm();
        form.setOslSeq(oslSeq);
        // An empty or missing userId is left off the form, which then keeps its default value.
        if ( !TextUtils.isEmpty(userId)) {
            form.setUserId(userId);
        }
        // Only failures arrive in this callback; successful results reach the observer registered
        // above.
        viewModel.getLogisticsList(form, (error, code, message) -> {
            hideCommonLoading();
            contentLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            showMessage(message);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // notificationHelper is created only in initContent, so until then the check is skipped
        // instead of dereferencing null.
        if ( notificationHelper == null) return;
        notificationEnabled = notificationHelper.isNotificationEnabled();
        if ( notificationEnabled ) {
            notificationBanner.setVisibility(View.GONE);
        } else {
            notificationBanner.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Chooses a settings screen by API level: app notification settings on 5.0 and later, the app
     * details page on 4.4, and general Settings on anything older or when launching fails.
     */
    public void openNotificationSettings(Activity activity) {
        final ApplicationInfo applicationInfo = activity.getApplicationInfo();
        final String packageName = activity.getApplicationContext().getPackageName();
        final int uid = applicationInfo.uid;
        try {
            // The package name and uid are each put under more than one extra key on the same
            // intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //5.0+
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
                intent.putExtra("android.provider.extra.CHANNEL_ID", uid);
                intent.putExtra("app_package", packageName);
                intent.putExtra("app_uid", uid);
                startActivity(intent);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                //4.4
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The app details page is addressed by a "package:" URI, for example "package:"
                // followed by the application's package name.
                intent.setData(Uri.parse("package:" + packageName));
                startActivity(intent);
            } else {
                startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        } catch (Exception e) {
            startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}

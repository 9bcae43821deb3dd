/*
 * Captures a bank card photo and asks the view model to recognise it. initContent checks camera
 * and storage permissions and calls initViews2 right away if they are granted, or later from
 * onRequestPermissionsResult. Until then, cameraPreview, viewModel and the other views stay null.
 * initViews2 sizes the guide frame from the screen, wires the buttons to onClick and observes
 * bankCardInfoLiveData. On button_ok the bitmap is sent as Base64 JPEG through loadBankCardInfo.
 * Success returns the card to the caller and finishes; failure resets the preview for another try.
 */
package com.telrozo.hanwei.business.usercenter.income.messageverify.ui;

import e.toolkit.common.FastClickUtils;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProviders;

import camera.util.CameraUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import messageverify.ui.PreviewFrameCallback;
import messageverify.ui.ShowPreviewRunnable;
import income.messageverify.viewmodel.MessageVerifyViewModel;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.bankcardcamera.camera.CameraPreview;
import com.aldetec.hanwei.common.widgets.bankcardcamera.cropper.CropImageView;
import com.aldetec.udesk.SnackBarUtil;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.income.messageverify.api.MessageVerifyRequestForm;
import app.titlebar.TitleBarFactory;

import java.io.ByteArrayOutputStream;

@Route(path = "/view/scanBankCard")
public class CameraActivity extends BaseActivity implements View.OnClickListener {

    public ImageView guideImage;
    public View leftMask;
    public View topMask;
    public View bottomMask;
    public CameraPreview cameraPreview;
    public ImageView flashButton;
    public FrameLayout sidePanel;
    public View hintLayout;
    /**
     * The view that provides an overlay to crop the card image.
     */
    public CropImageView cropImageView;
    public TextView hintText;
    /**
     * Limits the denial toast to at most one per onRequestPermissionsResult call, even when
     * several permissions are permanently denied. The callback sets it back to true before
     * returning.
     */
    public boolean permissionTipShown = true;
    public MessageVerifyViewModel viewModel;
    public MessageVerifyRequestForm requestForm = new MessageVerifyRequestForm();
    /**
     * Holds the captured card image. Nothing in this class assigns it, and button_ok treats null
     * as a failed capture.
     */
    public Bitmap bitmap;

    @Override
    public void initContent() {
        SnackBarUtil.show(this, null, "相机、媒体和文件权限使用说明",
                "相机用于拍照和录制视频；麦克风用于音频录制；媒体和文件用于选择选择图库文件。");
        // 判断是否安全运行时权限
        String permissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        // Request code 18 comes back in onRequestPermissionsResult. When checkPermissions returns
        // false, initViews2 waits for that callback.
        boolean isPermissionOK = CameraUtils.checkPermissions(CameraActivity.this, 18, permissions);
        if (isPermissionOK) {
            initViews2();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera;
    }


    @Override
    public View createTitleBar(TitleBarFactory factory) {
        return null;
    }

    @Override
    public int getTitleResId() {
        return R.string.message_verify_title_bind_bank_card;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.preview_surface_view) {
            cameraPreview.takePicture();
        } else if (view.getId() == R.id.button_back) { //返回
            finish();
        } else if (view.getId() == R.id.button_manual) {
            // The fast-click guard stops repeated taps from stacking callbacks. The preview is
            // disabled so that tapping it cannot start takePicture while the one-shot callback
            // waits for the next frame. Rescan or a failed upload enables it again.
            if (!FastClickUtils.isFastClick()) {
                cameraPreview.setEnabled(false);
                CameraUtils.camera.setOneShotPreviewCallback(new PreviewFrameCallback(this));
            }
        } else if (view.getId() == R.id.button_flash) {
            PackageManager pm = getPackageManager();
            if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                // toggleFlash returns the new flash state, and the icon is chosen from that value
                // instead of being tracked separately.
                boolean isFlashOn = cameraPreview.toggleFlash();
                flashButton.setImageResource(isFlashOn ? R.drawable.e82e : R.drawable.e7ef);
            } else {
                android.widget.Toast.makeText(this, R.string.bcs_flash_not_supported, android.widget.Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.button_ok) { //拍摄完成
            // With no bitmap there is nothing to upload, so the screen closes without calling
            // setResult and the caller does not get RESULT_OK.
            if (bitmap == null) {
                showMessage(getString(R.string.server_timeout));
                finish();
                return;
            }
            //全局等待
            showCommonLoading();
            Bitmap bitmap = this.bitmap;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The image is encoded as JPEG at quality 100. NO_WRAP stops Base64 from adding line
            // breaks, so the string fits into the JSON field as a single line.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] bytes = baos.toByteArray();
            String imageBase64 = new String(Base64.encode(bytes, Base64.NO_WRAP));
            requestForm.setImageBase64(imageBase64);
            // Only the failure path is handled here. A recognised card arrives through the
            // bankCardInfoLiveData observer set up in initViews2.
            viewModel.loadBankCardInfo(requestForm, (throwable, errorCode, errorMsg) -> {
                //重置视图
                hideCommonLoading();
                // These reset steps are the same as for button_rescan. The flash icon goes back to
                // the image toggleFlash uses for the off state, and resetPreview starts a new
                // capture.
                showMessage(errorMsg);
                cameraPreview.setEnabled(true);
                cameraPreview.restartPreview();
                cameraPreview.clearFrame();
                flashButton.setImageResource(R.drawable.e7ef);
                resetPreview();
            });
        } else if (view.getId() == R.id.button_rescan) {
            cameraPreview.setEnabled(true);
            cameraPreview.restartPreview();
            cameraPreview.clearFrame();
            flashButton.setImageResource(R.drawable.e7ef);
            resetPreview();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window flags are set before super.onCreate because Android requires
        // requestWindowFeature before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean hasPermission = true;
        // Each denied permission clears hasPermission. For example, if the camera is denied with
        // no rationale left and storage is denied normally, one toast appears and the activity
        // finishes.
        for (int index = 0; index < permissions.length; index++) {
            if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[index])) {
                    if (permissionTipShown) {
                        Toast.makeText(this, getResources().getString(R.string.card_io_camera_permissions_denied), Toast.LENGTH_SHORT).show();
                        permissionTipShown = false;
                    }
                }
                hasPermission = false;
            }
        }
        permissionTipShown = true;
        if (hasPermission) {
            initViews2();
        } else {
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // cameraPreview is assigned only in initViews2, so onStart and onStop skip it until
        // permissions are granted.
        if (cameraPreview != null) {
            cameraPreview.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (cameraPreview != null) {
            cameraPreview.pause();
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public final void initViews2() {//页面处理 start
        // Landscape is forced, so the sizes below treat the shorter screen side as height and the
        // longer side as width.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        cameraPreview = findViewById(R.id.preview_surface_view);
        leftMask = findViewById(R.id.board_mask_left);
        guideImage = findViewById(R.id.card_image);
        flashButton = findViewById(R.id.button_flash);
        topMask = findViewById(R.id.board_mask_top);
        bottomMask = findViewById(R.id.board_mask_bottom);
        cropImageView = findViewById(R.id.crop_image_view);
        hintText = findViewById(R.id.tips_text);
        sidePanel = findViewById(R.id.side_linear_layout);
        hintLayout = findViewById(R.id.hint_layout);


        DisplayMetrics dm = getResources().getDisplayMetrics();
        float screenWidth = Math.min(dm.widthPixels, dm.heightPixels);
        float screenHeight = Math.max(dm.widthPixels, dm.heightPixels);

        // 以较短边计算识别框的高度
        float cardWidth = (int) (screenWidth * 0.75);
        // The frame's vertical size is 75% of the short side, and its horizontal size is 75/47 of
        // that, each truncated to whole pixels. On a 1080 by 2340 screen, cardWidth is 810 and
        // cardHeight is (int)(810 × 75 / 47) = 1292.
        float cardHeight = (int) (cardWidth * 75.0f / 47);

        // The rest of the long side is split evenly. In the example, (2340 − 1292) / 2 = 524
        // pixels go to the side panel.
        float sideWidth = (screenHeight - cardHeight) / 2.0f;

        // 设置银行卡识别框的宽、高
        ViewGroup.LayoutParams layoutParams1 = new LinearLayout.LayoutParams((int) cardHeight, ViewGroup.LayoutParams.MATCH_PARENT);
        // Widths use cardHeight and heights use cardWidth because the card lies along the long
        // landscape axis. In the example, the left mask and guide image are 1292 pixels wide and
        // the side panel is 524.
        ViewGroup.LayoutParams layoutParams2 = new LinearLayout.LayoutParams((int) cardHeight, (int) cardWidth);
        ViewGroup.LayoutParams layoutParams3 = new LinearLayout.LayoutParams((int) sideWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        leftMask.setLayoutParams(layoutParams1);
        guideImage.setLayoutParams(layoutParams2);
        sidePanel.setLayoutParams(layoutParams3);

        final Handler handler = new Handler();
        handler.postDelayed(new ShowPreviewRunnable(this), 500);//页面处理 end


        // Set click listeners on the buttons
        cameraPreview.setOnClickListener(this);
        flashButton.setOnClickListener(this);
        findViewById(R.id.button_back).setOnClickListener(this);
        findViewById(R.id.button_manual).setOnClickListener(this);
        findViewById(R.id.button_ok).setOnClickListener(this);
        findViewById(R.id.button_rescan).setOnClickListener(this);

        // On a recognised card the result is returned under bank_card_info_key, the key that
        // MessageVerifyActivity.onActivityResult reads, and the screen closes.
        viewModel = ViewModelProviders.of(this).get(MessageVerifyViewModel.class);
        viewModel.bankCardInfoLiveData.observe(this, bankCardInfoBean -> {
            hideCommonLoading();
            Intent intent = new Intent();
            intent.putExtra("bank_card_info_key", bankCardInfoBean);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * Shows the guide, preview and top mask, hides the crop view and bottom mask, resets the hint,
     * and then calls takePicture again.
     */
    public final void resetPreview() {
        guideImage.setVisibility(View.VISIBLE);
        cameraPreview.setVisibility(View.VISIBLE);
        topMask.setVisibility(View.VISIBLE);
        cropImageView.setVisibility(View.GONE);
        bottomMask.setVisibility(View.GONE);
        hintText.setText(getString(R.string.recognize_bank_card_notice));
        cameraPreview.takePicture();
    }

}

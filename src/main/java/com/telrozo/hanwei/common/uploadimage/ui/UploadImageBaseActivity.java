/*
 * Lets a screen pick images with Matisse into an UploadPicturesView and upload them to Qiniu
 * storage, then report the outcome to subclass hooks. initContent builds the UploadManager and
 * asks the view model for an upload token, which arrives later through uploadResult. pickImages
 * must run before the picker or any upload, because it stores the picture view and the limit that
 * openPicker, onActivityResult and uploadImages read. Each upload callback records one success or
 * one failure and calls checkUploadDone. That call fires onUploadSuccess only when every image
 * succeeded; otherwise it shows the failure count and keeps only the uploaded images in the view.
 */
package com.telrozo.hanwei.common.uploadimage.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import androidx.lifecycle.ViewModelProviders;

import b.s.CommonUtils;

import app.common.util.SpHelper;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.udesk.SnackBarUtil;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.widget.uploadpictures.UploadPicturesBean;
import com.telrozo.hanwei.widget.uploadpictures.UploadPicturesView;
import uploadimage.callback.UploadImageCallback;
import uploadimage.viewmodel.UploadImageViewModel;
import app.image.GlideImageLoader;
import com.zhihu.matisse.MimeType;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import com.qiniu.android.storage.Configuration;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.SelectionCreator;

public class UploadImageBaseActivity extends BaseActivity {

    /**
     * Images for the picture view; pickImages hands it to setImages as it is, and onActivityResult
     * replaces it with the view's current list after appending new picks.
     */
    public List<UploadPicturesBean> imageList;
    public UploadManager uploadManager;
    public UploadImageViewModel viewModel;
    /**
     * Filled asynchronously when uploadResult emits; uploadImages uses whatever value this holds
     * at call time.
     */
    public String uploadToken;
    public UploadPicturesView pictureView;
    public int maxCount;
    /**
     * These three lists are recreated at the start of each uploadImages run; uploadedKeys and
     * successImages grow together in completion order, not list order.
     */
    public List<String> uploadedKeys;
    public List<UploadPicturesBean> successImages;
    public List<String> failedUrls;

    @Override
    public void initContent() {
        viewModel = ViewModelProviders.of(this).get(UploadImageViewModel.class);
        Configuration.Builder configBuilder = new Configuration.Builder();
        // Uploads use 512 KiB chunks, and files larger than the 1 MiB threshold below are sent in
        // chunks instead of one form upload. Both timeouts are in seconds.
        configBuilder.chunkSize(1024 * 512);
        configBuilder.putThreshhold(1024 * 1024);
        configBuilder.connectTimeout(10);
        configBuilder.useHttps(true);
        configBuilder.responseTimeout(60);
        configBuilder.zone(FixedZone.zone0);
        // The setting sp_key_upload_base_url, when present, sends the uploads to that address
        // instead of the zone's hosts (a test server).
        final String uploadUrl = SpHelper.getInstance(this).getString("sp_key_upload_base_url", null);
        if (uploadUrl != null) {
            // The converter ignores the original URL and returns the stored address for every
            // request.
            configBuilder.urlConverter(url -> uploadUrl);
        }
        Configuration uploadConfig = configBuilder.build();
        // 上传管理器
        uploadManager = new UploadManager(uploadConfig);
        // Only the failure message is handled here; the token itself comes back through
        // uploadResult.
        viewModel.requestUploadToken((result, code, msg) -> showMessage(msg));
        viewModel.uploadResult.observe(this, bean -> uploadToken = bean.getImgToken());
    }

    // 抽离的拍照回调处理
    public static void openPickerFromCallback(UploadImageBaseActivity activity) {
        activity.openPicker();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the same request code that openPicker passes to selectionCreator.forResult(101), so the
        // two must change together.
        if (requestCode == 101 && data != null) {
            // Matisse returns the chosen file paths under this extra; an empty or missing list
            // leaves the view unchanged.
            List<String> resultList = data.getStringArrayListExtra("extra_result_selection_path");
            if (resultList == null || resultList.size() == 0) return;
            // New picks are appended to the list the view already holds, so earlier images stay: 2
            // shown plus 3 picked gives 5.
            imageList = pictureView.getCurrentImageList();
            for (int i = 0; i < resultList.size(); i++) {
                UploadPicturesBean bean = new UploadPicturesBean();
                bean.setImageUrl(resultList.get(i));
                imageList.add(bean);
            }
            pictureView.setImages(imageList);
            onImagesSelected(imageList);
        }
    }

    public final void openPicker() {
        List<UploadPicturesBean> currentImageList = pictureView.getCurrentImageList();
        int currentSize = currentImageList == null ? 0 : currentImageList.size();
        // Only the free slots can be picked: with maxCount 9 and 4 images shown, maxSelectable is
        // 5.
        int maxSelectable = maxCount - currentSize;
        Matisse matisse = Matisse.from(this);
        Set<MimeType> mimeTypes = MimeType.ofImage();
        SelectionCreator selectionCreator = matisse.choose(mimeTypes, true);
        selectionCreator.countable(true);
        selectionCreator.capture(true);
        selectionCreator.maxSelectable(maxSelectable);
        // The authority must match a FileProvider declared for the app, or a captured photo cannot
        // be given a file URI.
        CaptureStrategy captureStrategy = new CaptureStrategy(true, "com.telrozo.hanwei.fileprovider");
        selectionCreator.captureStrategy(captureStrategy);
        selectionCreator.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        selectionCreator.thumbnailScale(0.85f);
        selectionCreator.imageEngine(new GlideImageLoader());
        selectionCreator.forResult(101);
    }

    public void uploadImages() {
        uploadedKeys = new ArrayList<>();
        successImages = new ArrayList<>();
        failedUrls = new ArrayList<>();
        List<UploadPicturesBean> imageList = pictureView.getCurrentImageList();
        // An empty view stops here with a prompt, so no upload starts and checkUploadDone is never
        // reached.
        if (imageList == null || imageList.size() == 0) {
            showMessage("请上传补发的商品图片");
            return;
        }

        if (imageList.size() == 0) {
            checkUploadDone(imageList);
            return;
        }
        for (int i = 0; i < imageList.size(); i++) {
            // Copy of the loop index for the callback, which runs after the loop has moved on.
            final int index = i;
            // A null key lets the server name the file. Each callback adds exactly one entry to
            // either the success lists or failedUrls before checking for completion.
            uploadManager.put(imageList.get(i).getImageUrl(), null, uploadToken, (key, info, response) -> {
                if (info.isOK()) {
                    // 上传成功
                    String imageKey = "";
                    try {
                        // If the response has no readable key, the image still counts as uploaded
                        // with an empty key, which keeps the totals in step.
                        imageKey = response.getString("key");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    successImages.add(imageList.get(index));
                    uploadedKeys.add(imageKey);
                } else {
                    // 上传失败
                    String imageKey = imageList.get(index).getImageUrl();
                    failedUrls.add(imageKey);
                }
                // With 3 images, the counts reach 3 only after the last of the three callbacks,
                // for example 2 successes and 1 failure, so the summary runs once.
                checkUploadDone(imageList);
            }, null);
        }
    }

    public void pickImages(UploadPicturesView pictureView, String title, int maxCount) {
        // openPicker, onActivityResult and uploadImages read these fields later, so this call must
        // come first.
        this.pictureView = pictureView;
        this.maxCount = maxCount;
        pictureView.setTitle(title)
                .setMaxCount(maxCount)
                .setImages(imageList)
                .setOnAddClickListener(() -> {
                    // The usage note is shown on every tap, before the permission check.
                    SnackBarUtil.show(
                            this,
                            UploadImageBaseActivity.this.pictureView,
                            "相机、媒体和文件权限使用说明",
                            "相机用于拍照和录制视频；麦克风用于音频录制；媒体和文件用于选择选择图库文件。");
                    String[] permissions = new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    };
                    // Both camera and storage access are needed; if either is missing, permission
                    // is requested through UploadImageCallback and the picker is not opened here.
                    if (CommonUtils.hasPermissions(UploadImageBaseActivity.this, permissions)) {
                        openPicker();
                    } else {
                        CommonUtils.requestPermissions(
                                UploadImageBaseActivity.this,
                                new UploadImageCallback(
                                        UploadImageBaseActivity.this,
                                        new int[]{0},
                                        permissions),
                                permissions);
                    }
                });
    }

    // 检查是否全部上传完成
    public final void checkUploadDone(List<UploadPicturesBean> imageList) {
        // 当所有图片处理完（成功+失败=总数）
        if (imageList.size() == uploadedKeys.size() + failedUrls.size()) {
            // 处理失败情况
            if (failedUrls.size() > 0) {
                // Any failure wins: even one failed image shows the count and returns, so
                // onUploadSuccess is skipped and the view drops the failed images.
                String error = getString(R.string.image_upload_failed, failedUrls.size());
                showMessage(error);
                // 更新UI，只保留成功的图片
                pictureView.setImages(successImages);
                return;
            }
            // 全部成功处理
            onUploadSuccess(uploadedKeys);
        }
    }

    /**
     * Hook called after new picks are added to the view; it is empty here, for subclasses.
     */
    public void onImagesSelected(List<UploadPicturesBean> imageList) {

    }

    /**
     * Hook called with the server keys only when every image uploaded.
     */
    public void onUploadSuccess(List<String> keys) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getTitleResId() {
        return 0;
    }
}

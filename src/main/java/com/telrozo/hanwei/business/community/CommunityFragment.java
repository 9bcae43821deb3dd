/*
 * Hosts a community web page in a BaseWebView and bridges it to native code. initContentView sets
 * up the view, registers three JS handlers and loads the base URL, then ties login and logout
 * events to observers bound to this fragment's lifecycle. The "choosePhoto" handler checks camera
 * and storage permissions and opens a Matisse picker with request code 1000. onActivityResult then
 * decodes each chosen file, applies its EXIF rotation, re-encodes it as a JPEG data URL and sends
 * it back through "choosePhotoSuccess". Page load progress drives the shared loading indicator.
 */
package com.telrozo.hanwei.business.community;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.exifinterface.media.ExifInterface;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.aldetec.hanwei.common.webview.BaseWebView;
import com.aldetec.udesk.SnackBarUtil;
import com.syverio.jsbridge.BridgeHandler;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.login.LoginEventBusBean;
import com.telrozo.hanwei.web.jsapi.AppCommonShare;
import com.telrozo.hanwei.web.jsapi.GetUserInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zhihu.matisse.MimeType;

import b.s.CommonUtils;
import jsbridge.webview.MessageCallback;
import jsbridge.webview.chrome.BridgeChromeClient;
import app.util.ServiceFactory;
import app.lib.util.statusbar.StatusBarUtils;
import app.device.DeviceHelper;
import modules.main.app.business.community.LoginObserver;
import modules.main.app.business.community.LogoutObserver;
import modules.main.app.business.community.PermissionResultCallback;
import app.image.GlideImageLoader;
import app.main.web.AppWebViewClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.SelectionCreator;

/**
 * 社区
 */
public class CommunityFragment extends BaseFragment implements BridgeChromeClient.ProgressListener {

    public BaseWebView webView;
    /**
     * Holds the callback from the most recent "choosePhoto" call; each new call replaces it.
     */
    public MessageCallback jsCallback;

    @Override
    public int getLayoutId() {
        return R.layout.community_fragment;
    }

    @Override
    public void initContentView(View view) {
        StatusBarUtils.setStatusBarPadding(activity, (ViewGroup) view, -1);
        webView = view.findViewById(R.id.wv);
        // The resize mode lets the keyboard shrink the window so focused web inputs stay visible,
        // and the keyboard starts hidden.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        webView.setOnProgressChangedListener(this);
        webView.setWebViewClient(new AppWebViewClient(webView, (BaseActivity) getActivity()));
        WebSettings settings = webView.getSettings();
        // The marker is appended directly after the default agent string with no separator, so
        // pages see it as that string's tail.
        settings.setUserAgentString(settings.getUserAgentString() + "healthsource-b2b-app");
        webView.requestFocus(View.FOCUS_DOWN);
        webView.registerHandler("getUserInfo", new GetUserInfo(getContext()));
        webView.registerHandler("share", new AppCommonShare(activity));
        webView.registerHandler("choosePhoto", new BridgeHandler() {
            @Override
            public void handle(String data, MessageCallback jsCallback) {
                // The callback is stored on the fragment, so the latest caller's callback replaces
                // any earlier one.
                CommunityFragment.this.jsCallback = jsCallback;
                // 权限使用说明
                SnackBarUtil.show(CommunityFragment.this.getActivity(), CommunityFragment.this.webView,
                        "\u76f8\u673a\u3001\u5a92\u4f53\u548c\u6587\u4ef6\u6743\u9650\u4f7f\u7528\u8bf4\u660e",
                        "\u76f8\u673a\u7528\u4e8e\u62cd\u7167\u548c\u5f55\u5236\u89c6\u9891\uff1b\u9ea6\u514b\u98ce\u7528\u4e8e\u97f3\u9891\u5f55\u5236\uff1b\u5a92\u4f53\u548c\u6587\u4ef6\u7528\u4e8e\u9009\u62e9\u9009\u62e9\u56fe\u5e93\u6587\u4ef6\u3002");
                String[] permissions = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};
                // If both permissions are already granted, the picker opens at once. Otherwise the
                // callback object receives the fragment, the permission list and the raw data
                // string.
                if (CommonUtils.hasPermissions(CommunityFragment.this.activity, permissions)) {
                    pickPhotos(data);
                } else {
                    CommonUtils.requestPermissions(CommunityFragment.this.activity,
                            new PermissionResultCallback(CommunityFragment.this, permissions, data), permissions);
                }
            }
        });
        webView.loadUrl(DeviceHelper.communityBaseUrl);

        // 监听登录状态
        LiveEventBus.get().with("event_bus_login", LoginEventBusBean.class).observe(this, new LoginObserver(this));
        LiveEventBus.get().with("event_bus_logout", String.class).observe(this, new LogoutObserver(this));
    }

    // 选择照片
    public static void launchPhotoPicker(CommunityFragment fragment, String data) {
        fragment.pickPhotos(data);
    }

    /**
     * data is the number of images the page already holds, and the picker allows up to 9 in total.
     * For example, "3" allows 6 more, non-numeric text counts as 0 and allows 9, and "9" or more
     * returns without opening the picker.
     */
    public final void pickPhotos(String data) {
        int imageCount = 0;
        try {
            // Integer.valueOf throws NumberFormatException for null too, so a null data string
            // also counts as 0.
            imageCount = Integer.valueOf(data);
        } catch (NumberFormatException e) {
        }
        int maxSelectable = 9 - imageCount;
        if (maxSelectable < 1) {
            return;
        }
        Matisse picker = Matisse.from(this);
        // 指定媒体类型
        SelectionCreator creator = picker.choose(
                EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF, MimeType.BMP, MimeType.WEBP), true);
        creator.countable(true);
        creator.capture(true);
        // 最大选择数量
        creator.maxSelectable(maxSelectable);
        // Captured photos are written through this authority, which has to match a FileProvider
        // declared for the app.
        creator.captureStrategy(new CaptureStrategy(true, "com.telrozo.hanwei.fileprovider"));
        creator.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // 缩略图比例
        creator.thumbnailScale(0.85f);
        // 加载图片的框架
        creator.imageEngine(new GlideImageLoader());
        // 图片选择回调
        creator.forResult(1000);
    }

    /**
     * The catch also absorbs a call made after onDestroy has set webView to null.
     */
    public void reloadWebView() {
        try {
            webView.reload();
        } catch (Exception ignored) {
        }
    }

    // 系统图片选择结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled picker and an empty result.
        if (requestCode != 1000 || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        List<String> pathList = data.getStringArrayListExtra("extra_result_selection_path");
        for (String imagePath : pathList) {

            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode reads the file header to get outMimeType without allocating
            // pixels; that MIME type prefixes the data URL.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            String mimeType = options.outMimeType;
            Base64Js.ListBean listBean = new Base64Js.ListBean();

            String base64bitmap = "data:" + mimeType + ";base64,";

            // 修复图片
            Bitmap bitmap = null;
            Bitmap sourceBitmap = null;
            if (imagePath == null || imagePath.length() < 1) {
                bitmap = null;
            } else {
                File file = new File(imagePath);

                BitmapFactory.Options opts = new BitmapFactory.Options();

                long fileSize = file.length();
                // 按文件大小缩放采样
                int sampleSize = 1;
                // The sample size is twice the file size in MiB, truncated. A 3 MiB file gives 6,
                // a 600 KiB file gives 1, and anything under 512 KiB gives 0, which leaves the
                // size at 1.
                int be = (int) (fileSize * 2 / (1024 * 1024));
                if (be > 0) {
                    sampleSize = be;
                }
                opts.inSampleSize = sampleSize;
                bitmap = BitmapFactory.decodeFile(file.getPath(), opts);
            }

            // 修复变换
            int orientation = 0;
            try {
                // On a read error, orientation stays 0, so no rotation is applied.
                orientation = new ExifInterface(imagePath).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED);
            } catch (IOException e) {
                e.printStackTrace();
            }
            int rotationAngle = 0;
            // Only the three pure rotation tags map to an angle; normal, flipped and undefined
            // values keep 0 degrees.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotationAngle = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotationAngle = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotationAngle = 270;
            }

            // A file that fails to decode is skipped, and no message is sent for it.
            if (bitmap == null) {
                continue;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(rotationAngle);
            sourceBitmap = bitmap;
            // With a 0 degree matrix, createBitmap can return the same object. That is why the
            // identity check comes before the source is recycled.
            bitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                    matrix, true);
            if (bitmap != sourceBitmap) {
                if (!sourceBitmap.isRecycled()) {
                    sourceBitmap.recycle();
                }
            }

            // 转化为 base64
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The image is re-encoded as JPEG at quality 100; NO_WRAP keeps line breaks out of the
            // Base64 text inside the data URL.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] bytes = baos.toByteArray();
            String base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
            base64bitmap = base64bitmap + base64;
            listBean.setBase64Bitmap(base64bitmap);

            Base64Js base64Js = new Base64Js();
            List<Base64Js.ListBean> list = new ArrayList<>();
            base64Js.setList(list);
            list.add(listBean);

            // Each image goes out in its own call as a one-element list, and the page's reply is
            // ignored.
            webView.callHandler("choosePhotoSuccess", ServiceFactory.toJsonString(base64Js), new MessageCallback() {
                @Override
                public void handle(String data) {

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The view is detached from its parent and cleared of children before destroy; the
            // field is then nulled so the destroyed view is not reused.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }

            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onProgress(WebView webView, int i) {
        // Any progress below 100 shows the loading indicator and 100 hides it, so the indicator
        // follows each page load.
        if (i < 100) {
            showCommonLoading();
        } else {
            hideCommonLoading();
        }
    }
}

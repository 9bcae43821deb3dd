/*
 * Hosts a web page in a bridge WebView with a title bar, a load-progress container, a reload view
 * and a file chooser that offers camera capture or an image picker. initContent reads the "url"
 * extra, builds the web client (the subclass's or a default), registers this activity for page,
 * bridge, progress, title and file-chooser callbacks, runs the onWebViewReady hook and then loads
 * the page. Page start and finish callbacks set and clear hasError, and onResume reloads only
 * while it is clear. onFileChosen keeps the page's callback, starts a chooser with request code 1
 * (asking for camera and storage permissions first if needed), and onActivityResult hands the
 * picked or captured Uri back to the page.
 */
package com.aldetec.hanwei.common.base.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import b.s.CommonUtils;

import com.telrozo.hanwei.R;
import com.aldetec.hanwei.common.webview.BaseWebView;
import com.syverio.jsbridge.BridgeWebView;

import app.titlebar.H5TitleBar;
import app.titlebar.TitleBarFactory;
import app.ui.web.ReloadClickListener;
import app.ui.web.WebTitleUpdater;
import app.events.StateCallback;
import jsbridge.webview.chrome.BridgeChromeClient;
import jsbridge.webview.chrome.TelWebViewClient;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class H5Activity extends BaseActivity
        implements TelWebViewClient.PageLifecycleListener, BridgeChromeClient.ProgressListener,
        TelWebViewClient.BridgeEventListener,
        BridgeChromeClient.FileChooserListener {

  /**
   * Pending callback from the page's file chooser. onFileChosen answers any earlier one with null
   * before replacing it, and onActivityResult for request code 1 delivers a result and clears it.
   */
  public ValueCallback<Uri[]> filePathCallback;
  public H5TitleBar binding;
  public String url = "";
  public BaseWebView webView;
  public ViewGroup progressContainer;
  public ViewSwitcher viewSwitcher;
  public ProgressBar progressBar;
  public View reloadView;
  public TelWebViewClient webViewClient;
  /**
   * Cleared by onLoadFinished and set by onLoadStarted; onResume skips its reload while it is
   * true.
   */
  public boolean hasError;

  @Override
  public View createTitleBar(TitleBarFactory factory) {
    // The title text comes from getTitleResId, which subclasses may override.
    binding =
            (H5TitleBar)factory.createTitleBar(515);
    binding.label.setText(getResources().getString(getTitleResId()));
    // The left icon steps back through the page history and finishes the activity only when no
    // history remains.
    binding.leftClickListener = v -> goBack();
    binding.leftIcon.setOnClickListener(binding.leftClickListener);

    // Returns no title bar when the url extra carries _needsNavigationBar exactly equal to "0".
    // For example "page?_needsNavigationBar=0" hides it, while "=1" or a missing parameter keeps
    // it.
    if (getIntent() != null && getIntent().getExtras() != null) {
      String jumpUrl = getIntent().getExtras().getString("url");
      if (!TextUtils.isEmpty(jumpUrl)
              && TextUtils.equals("0",
              Uri.parse(jumpUrl)
                      .getQueryParameter("_needsNavigationBar"))) {
        // 不需要头部，自行处理
        return null;
      }
    }

    return binding.rootView;
  }

  @Override
  public void onLoadFinished() {
    // The close text shows only when the WebView has a history entry to go back to.
    binding.closeText.setVisibility(
            webView.canGoBack() ? View.VISIBLE : View.GONE);
    hasError = false;
  }

  @Override
  public void onLoadStarted() {
    // Switches the view switcher back to its first child and hides the right icon, then sets
    // hasError and runs the onPageError hook.
    viewSwitcher.setDisplayedChild(0);
    binding.rightIcon.setVisibility(View.GONE);
    hasError = true;
    onPageError();
  }

  @Override
  public void initContent() {
    webView = findViewById(R.id.webView);
    progressContainer = findViewById(R.id.webView_progress);
    progressBar = findViewById(R.id.loading_view_progress_bar);
    viewSwitcher = findViewById(R.id.viewSwitcher);
    reloadView = findViewById(R.id.rl_reload);
    TextView tv = findViewById(R.id.tv_error_msg);

    // url stays the empty string unless the intent carries a non-empty "url" extra.
    Intent intent = getIntent();
    if (intent != null) {
      Bundle bundle = intent.getExtras();
      if (bundle != null && !TextUtils.isEmpty(bundle.getString("url"))) {
        url = bundle.getString("url");
      }
    }

    // WebViewClient 处理页面加载
    webViewClient = createWebViewClient(webView);
    // A subclass may return null from createWebViewClient; the default client is then used.
    if (webViewClient == null) {
      webViewClient = new TelWebViewClient(webView);
    }
    // The list is created here when the client lacks one. This activity is added so it receives
    // onLoadStarted and onLoadFinished, and onDestroy removes it again.
    if (webViewClient.pageListeners == null) {
      webViewClient.pageListeners = new ArrayList<>();
    }
    webViewClient.pageListeners.add(this);
    webViewClient.onBridgeEvent(this);
    webView.setWebViewClient(webViewClient);
    webView.setOnProgressChangedListener(this);
    // set file chooser listener
    webView.setOpenFileChooserCallBack(this);

    // 重新加载按钮
    reloadView.setOnClickListener(new ReloadClickListener(this));
    // The progress bar is given a maximum of 10000. onProgress only hides the container once
    // progress reaches exactly 100.
    progressBar.setMax(10000);
    webView.setOnReceivedTitleListener(new WebTitleUpdater(this));
    // Runs after every listener is attached but before loadUrl, so subclasses can configure the
    // WebView before the first request.
    onWebViewReady();
    webView.loadUrl(url);
  }

  @Override
  public int getTitleResId() {
    return R.string.common_str_h5_loading;
  }

  public void onWebViewReady() {
  }

  /**
   * 加载失败
   */
  public void onPageError() {
  }

  @Override
  public int getLayoutId() {
    return R.layout.common_activity_h5;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Request code 1 is the chooser started by onFileChosen. On Android Q and later the captured
    // image's Uri is taken first. A result intent with a data string then overrides it, and a null
    // intent falls back to cameraPhotoPath when that is set.
    if (requestCode == 1) {
      Uri[] results = null;
      // Check that the response is a good one
      if (resultCode == Activity.RESULT_OK) {
        if (isAndroidQ) {
          if (cameraImageUri != null) {
            results = new Uri[]{cameraImageUri};
          }
        }
        if (intent == null) {
          // If there is not data, then we may have taken a photo
          if (cameraPhotoPath != null) {
            results = new Uri[]{Uri.parse(cameraPhotoPath)};
          }
        }
        else {
          String dataString = intent.getDataString();
          if (dataString != null) {
            results = new Uri[]{Uri.parse(dataString)};
          }
        }
      }
      // The callback is answered even when results is null (cancelled or empty), then cleared so
      // the next chooser can be stored.
      if (filePathCallback != null) {
        filePathCallback.onReceiveValue(results);
        filePathCallback = null;
      }
    }
    else if (requestCode == 2) {
      Uri result = null;
      if (intent != null) {
        result = intent.getData();
      }
      if (uploadMessage != null) {
        uploadMessage.onReceiveValue(result);
        uploadMessage = null;
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Removes this activity from the client's listener list so the client no longer refers to it
    // after destruction.
    if (webViewClient != null) {
      if (webViewClient.pageListeners != null) {
        webViewClient.pageListeners.remove(this);
      }
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key walks the page history first and only falls through to the default handling
    // when there is nothing to go back to.
    if (KeyEvent.KEYCODE_BACK == keyCode) {
      if (webView != null && webView.canGoBack()) {
        webView.goBack();
        return true;
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (!TextUtils.isEmpty(url)) {
      // Reloads on each resume when the url has _reloadWhenViewAppear set to "true", compared
      // ignoring case so "TRUE" also works, and the last load is not flagged as an error.
      String reload = Uri.parse(url).getQueryParameter("_reloadWhenViewAppear");
      if (!TextUtils.isEmpty(reload)
              && reload.equalsIgnoreCase("true")
              && !hasError) {
        webView.reload();
      }
    }
  }

  public void goBack() {
    if (webView != null && webView.canGoBack()) {
      webView.goBack();
    }
    else {
      finish();
    }
  }

  public ValueCallback<Uri> uploadMessage;
  public String cameraPhotoPath;
  public Uri cameraImageUri;
  /**
   * Evaluated once per instance and used to choose between MediaStore Uris and file paths for
   * camera output.
   */
  public boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

  /**
   * Creates a file named "JPEG_", then a yyyyMMdd_HHmmss timestamp, then "_", a random part added
   * by createTempFile and ".jpg", in the public Pictures directory. It throws IOException when the
   * file cannot be created.
   */
  public final File createImageFile() throws IOException {
    // Create an image file name
    String timeStamp =
            new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
    String imageFileName = "JPEG_" + timeStamp + "_";
    File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    return File.createTempFile(imageFileName,  /* prefix */
            ".jpg",         /* suffix */
            storageDir      /* directory */);
  }

  @Override
  public void onProgress(WebView view, int newProgress) {
    if (newProgress == 100) {
      progressContainer.setVisibility(View.GONE);
    }
  }

  /**
   * Queries the activities that handle image capture and returns an explicit intent for the first
   * one that belongs to a system app. With no match, or when the query throws, it returns the
   * generic capture intent.
   */
  public Intent createCameraIntent(Activity activity) {
    List<ResolveInfo> resInfoList;
    Intent fatCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    try {
      // 判断相机功能是否可用，取出相机Package 进行授权
      PackageManager packageManager = activity.getPackageManager();
      resInfoList = packageManager.queryIntentActivities(fatCameraIntent, 0);
      if (resInfoList != null && resInfoList.size() > 0) {
        for (ResolveInfo resolveInfo : resInfoList) {
          if ((resolveInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
            String packageNameStr = resolveInfo.activityInfo.packageName;
            String classNameStr = resolveInfo.activityInfo.name;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ComponentName componentName = new ComponentName(packageNameStr, classNameStr);
            intent.setComponent(componentName);
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            return intent;
          }
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      // 获得相机功能异常，进行默认处理
      return fatCameraIntent;
    }
    return fatCameraIntent; // 默认处理
  }

  @Override
  public void onFileChosen(ValueCallback<Uri[]> filePathCallback) {
    // An unanswered earlier request is cancelled with null before the new callback replaces it.
    if (this.filePathCallback != null) {
      this.filePathCallback.onReceiveValue(null);
    }
    this.filePathCallback = filePathCallback;
    Intent takePictureIntent = createCameraIntent(this);
    if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
      // Create the File where the photo should go
      if (isAndroidQ) {
        Uri uri;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
          //外部存储卡ok,Android Q要对路径进行处理，开启分区存储后，你对公有目录的所有操作都无法通过文件路径进行操作，只能通过URI
          uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        }
        else {
          //外部没有可用的存储卡，存手机内部存储区域，如果要获取这部分公共存储区域，可以通过URI：MediaStore.Images.Media.INTERNAL_CONTENT_URI
          uri = getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
        if (uri != null) {
          // 配合第三方的处理，
          takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
          takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        cameraImageUri = uri;
      }
      else {
        // Before Android Q the camera writes to a temp file. cameraPhotoPath gets a "file:" prefix
        // so Uri.parse in onActivityResult yields a file Uri, and a failed file creation drops the
        // camera option.
        File photoFile = null;
        try {
          photoFile = createImageFile();
          takePictureIntent.putExtra("PhotoPath", cameraPhotoPath);
        } catch (IOException ex) {
          // Error occurred while creating the File
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
          cameraPhotoPath = "file:" + photoFile.getAbsolutePath();
          takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        } else {
          takePictureIntent = null;
        }
      }
    }

    // The image picker is the chooser's main intent, and the camera intent, when present, is added
    // as an extra initial choice.
    Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
    contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
    contentSelectionIntent.setType("image/*");

    Intent[] intentArray;
    if (takePictureIntent != null) {
      intentArray = new Intent[]{takePictureIntent};
    } else {
      intentArray = new Intent[0];
    }

    Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
    chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
    chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择操作");
    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
    String[] permissionArrays
            = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    // The chooser starts at once only when both CAMERA and READ_EXTERNAL_STORAGE are already
    // granted.
    if (CommonUtils.hasPermissions(this, permissionArrays)) {
      startActivityForResult(chooserIntent, 1);
    }
    else {
      CommonUtils.requestPermissions(
              this,
              new StateCallback() {
                // Counts onComplete calls. The chooser starts only when the count reaches 2, the
                // length of the permission array, while any onStateChanged call answers the
                // pending callback with null.
                public int grantedCount = 0;

                @Override
                public void onStateChanged(boolean isGranted) {
                  if (H5Activity.this.filePathCallback != null) {
                    H5Activity.this.filePathCallback.onReceiveValue(null);
                    H5Activity.this.filePathCallback = null;
                  }
                }

                @Override
                public void onComplete() {
                  grantedCount++;
                  if (grantedCount == permissionArrays.length) {
                    H5Activity.this.startActivityForResult(chooserIntent, 1);
                  }
                }
              },
              permissionArrays);
    }
  }

  /**
   * Subclasses supply the page client here, or return null to get the default one.
   */
  public abstract TelWebViewClient createWebViewClient(BridgeWebView webView);
}

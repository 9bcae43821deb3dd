/*
 * Forwards WebView chrome events to optional listeners held in its public fields: file chooser
 * requests, load progress and page titles. With a null listener, progress and title go only to the
 * default handling, and a file chooser request is ignored.
 */
package jsbridge.webview.chrome;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.ui.web.WebTitleUpdater;

public class BridgeChromeClient extends WebChromeClient {
	public FileChooserListener fileChooserListener;
	public TitleListener titleListener;
	public ProgressListener progressListener;

	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
		if (fileChooserListener != null) {
			fileChooserListener.onFileChosen(filePathCallback);
		}
		// Returning true tells the WebView the request is handled here, so whoever holds
		// filePathCallback must eventually deliver a value to it.
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (progressListener != null) {
			progressListener.onProgress(view, newProgress);
		}
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		if (titleListener != null) {
			((WebTitleUpdater) titleListener).updateTitle(view, title);
		}
	}

	/**
	 * 用于页面加载的进度的展示
	 */
	public interface ProgressListener {
		void onProgress(WebView view, int progress);
	}

	/**
	 * 用于展示网页标题
	 */
	public interface TitleListener {
	}

	public interface FileChooserListener {
		void onFileChosen(ValueCallback<Uri[]> filePathCallback);
	}
}

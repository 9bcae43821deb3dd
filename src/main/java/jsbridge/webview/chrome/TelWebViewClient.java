/*
 * Extends the bridge WebView client with tel: link handling and page lifecycle notifications. Each
 * URL load request goes through handleTelUrl. A tel: URL opens the dialer, and any other URL falls
 * through to the bridge's interception of its wvjbscheme URLs. Page start and finish events reach
 * each listener in pageListeners after the parent class has run, so on finish the bridge's startup
 * messages are dispatched before listeners hear onLoadFinished. A page with an SSL error has its
 * load cancelled.
 */
package jsbridge.webview.chrome;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.syverio.jsbridge.BridgeWebView;

import java.util.List;

import jsbridge.webview.BridgeWebViewClient;

public class TelWebViewClient extends BridgeWebViewClient {

	/**
	 * When null, page start and finish events notify no listener.
	 */
	public List<PageLifecycleListener> pageListeners;

	public TelWebViewClient(BridgeWebView webView) {
		super(webView);
	}

	public void onBridgeEvent(BridgeEventListener eventListener) {

	}

	/**
	 * Calls the parent's shouldOverrideUrlLoading through super rather than this class's override,
	 * so the call does not loop back here. For example, tel:12345 starts an ACTION_DIAL intent and
	 * returns true. A plain http URL goes to the parent and is loaded normally unless it carries
	 * the bridge prefix.
	 */
	public boolean handleTelUrl(WebView view, String url) {
		if (url.startsWith("tel:")) {
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
			view.getContext().startActivity(intent);
			return true;
		} else {
			return super.shouldOverrideUrlLoading(view, url);
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (null != pageListeners) {
			for (PageLifecycleListener pageListener : pageListeners) {
				pageListener.onLoadFinished();
			}
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		if (null != pageListeners) {
			for (PageLifecycleListener pageListener : pageListeners) {
				pageListener.onLoadStarted();
			}
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		String format = String.format("onReceivedError() called with: view = [%s], errorCode = [%s], description = [%s], failingUrl = [%s]", view, errorCode, description, failingUrl);

		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@Override
	public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
		super.onReceivedHttpError(view, request, errorResponse);
	}

	@Override
	public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
		String format = String.format("onReceivedSslError() called with: webView = [%s], sslErrorHandler = [%s], sslError = [%s]", webView, sslErrorHandler, sslError);
		// Cancelling the handler stops loading the page whose certificate check failed.
		sslErrorHandler.cancel();

	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		String format = "request.getUrl():" + url;
		return handleTelUrl(view, url);
	}

	@Override
	public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
		String format =
				"onReceivedError() called with: " +
						" getUrl():" +
						request.getUrl() +
						" getMethod():" +
						request.getMethod() +
						" getRequestHeaders():" +
						request.getRequestHeaders() +
						" getErrorCode():" +
						error.getErrorCode() + " getDescription():" + error.getDescription();
		super.onReceivedError(view, request, error);
	}

	public interface PageLifecycleListener {
		void onLoadStarted();

		void onLoadFinished();
	}

	public interface BridgeEventListener {
	}
}

/*
 * Hooks a BridgeWebView's page loads to drive the JavaScript bridge. Intercepted wvjbscheme URLs
 * do one of three things: inject the bridge script read from assets, hand a return URL to the
 * bridge, or ask the bridge to flush its queued messages. When a page finishes, any startup
 * messages held by the bridge are dispatched and then cleared.
 */
package jsbridge.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syverio.jsbridge.BridgeWebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * A simple WebViewClient to handle loading the WebViewJavascriptBridge.js file
 * into the WebView.
 */
public class BridgeWebViewClient extends WebViewClient {

	public BridgeWebView bridge;

	public BridgeWebViewClient(BridgeWebView webView) {
		bridge = webView;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (bridge.getStartupMessage() != null) {
			for (BridgeMessage m : bridge.getStartupMessage()) {
				bridge.dispatchMessage(m);
			}
			// Clearing the list means a later page finish dispatches nothing again.
			bridge.setStartupMessage(null);
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		try {
			// Decoding runs first so the prefix checks see decoded text. If decoding throws, the
			// exception is printed and the undecoded URL is checked instead.
			url = URLDecoder.decode(url,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		if (url.startsWith("wvjbscheme://__BRIDGE_LOADED__")) {
			String js = null;
			InputStream in = null;
			try {
				in = view.getContext().getAssets().open("WebViewJavascriptBridge.js");
				InputStreamReader inputStreamReader = new InputStreamReader(in);
				BufferedReader br = new BufferedReader(inputStreamReader);
				StringBuilder builder = new StringBuilder();
				String line = null;
				// Skip lines that are only a // comment
				do {
					line = br.readLine();
					// Lines are appended without newlines, so the script becomes a single line. A
					// whole-line // comment left in would comment out all the code after it.
					if (null != line && !line.matches("^\\s*\\/\\/.*"))
						builder.append(line);
				} while (null != line);

				br.close();
				in.close();
				js = builder.toString();
				
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					if (null != in) {
						in.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			String call = "javascript:" + js;
			view.loadUrl(call);

			return true;
		} else if (url.startsWith("wvjbscheme://return/")) {
			bridge.handleCallbackUrl(url);
			return true;
		} else if (url.startsWith("wvjbscheme://")) {
			bridge.flushMessageQueue();
			return true;
		}
		return super.shouldOverrideUrlLoading(view, url);
	}
}

/*
 * Chrome client for the WebView that logs console messages, titles and custom-view events, and
 * forwards most of them to an optional ChromeCallback such as FullscreenController. Title, alert
 * and custom-view events get the library's default handling as well as the callback. The video
 * loading view comes from the callback when one is set. Without a callback, file chooser requests
 * are only logged and the other events get default handling alone.
 */
package com.talmero.b.a;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class JsChromeClient extends WebChromeClient {
	/**
	 * Optional; each forwarding path checks it for null first.
	 */
	private JsChromeClient.ChromeCallback callback;

	public void setCallback(JsChromeClient.ChromeCallback callback) {
		this.callback = callback;
	}

	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		if (callback != null) {
			// The callback's return value is ignored; the default result is what is returned.
			callback.onJsAlert2(view, url, message, result);
		}
		return super.onJsAlert(view, url, message, result);
	}

	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		String TAG = "JSChromeClient";

		// The logged line joins the message text, its line number and its level; the default
		// handler still runs afterwards.
		String sourceId = consoleMessage.message();
		String msg = "javascript console:" + sourceId + ",lineNumber="
				+ consoleMessage.lineNumber() + ",messageLevel="
				+ consoleMessage.messageLevel();

		Log.i(TAG, msg);
		return super.onConsoleMessage(consoleMessage);
	}

	public void onReceivedTitle(WebView view, String title) {
		String TAG = "JSChromeClient";

		Log.v(TAG, "webtrace, title = " + title
				+ ", mChromeClientCallback = " + this.callback);

		// Default handling runs before the callback sees the title.
		super.onReceivedTitle(view, title);
		if (this.callback != null) {
			this.callback.onReceivedTitle2(view, title);
		}
	}

	/**
	 * Only this three-argument chooser variant is overridden; it goes straight to
	 * dispatchFileChooser.
	 */
	public void openFileChooser(ValueCallback<Uri> uploadFile,
			String acceptType, String capture) {
		String TAG = "JSChromeClient";

		Log.i(TAG, "call openFileChooser GTE JellyBean.");
		dispatchFileChooser(uploadFile);
	}

	/**
	 * Picking a file and answering uploadFile is left to the callback; with none set, nothing
	 * answers it.
	 */
	private void dispatchFileChooser(ValueCallback<Uri> uploadFile) {
		String TAG = "JSChromeClient";

		Log.i(TAG, "webtrace, uploadFile = " + uploadFile);
		if (this.callback != null)
			this.callback.onFileChooser(uploadFile);
	}

	public Bitmap getDefaultVideoPoster() {
		return super.getDefaultVideoPoster();
	}

	public View getVideoLoadingProgressView() {
		// The callback's view is used when one is set; FullscreenController supplies an empty
		// full-size frame.
		if (this.callback != null) {
			return this.callback.getLoadingView();
		}
		return super.getVideoLoadingProgressView();
	}

	public void onShowCustomView(View view,
			IX5WebChromeClient.CustomViewCallback customViewCallback) {
		// Default handling runs first, then the callback shows the view; both receive the same
		// callback object.
		super.onShowCustomView(view, customViewCallback);

		String TAG = "JSChromeClient";

		Log.v(TAG, "webtrace, onShowCustomView1 view = " + view);
		if (this.callback != null)
			this.callback.showCustomView(view, customViewCallback);
	}

	@TargetApi(14)
	public void onShowCustomView(View view, int requestedOrientation,
			IX5WebChromeClient.CustomViewCallback customViewCallback) {
		// Below API 14 this variant ignores the event entirely; requestedOrientation reaches only
		// the default handler, never the callback.
		if (Build.VERSION.SDK_INT >= 14) {
			super.onShowCustomView(view, requestedOrientation,
					customViewCallback);

			String TAG = "JSChromeClient";

			if (this.callback != null) {
				this.callback.showCustomView(view, customViewCallback);
				Log.v(TAG, "webtrace, onShowCustomView2 view = " + view);
			}
		}
	}

	public void onHideCustomView() {
		// Default handling runs first, then the callback removes its view.
		super.onHideCustomView();

		String TAG = "JSChromeClient";

		Log.v(TAG, "webtrace, onHideCustomView");
		if (this.callback != null)
			this.callback.hideCustomView();
	}

	/**
	 * Implemented by FullscreenController; each 2-suffixed method receives the chrome event of the
	 * same base name.
	 */
	public static interface ChromeCallback {
		public abstract void onReceivedTitle2(WebView view, String title);

		public abstract boolean onJsAlert2(WebView view, String url,
				String message, JsResult result);

		public abstract View getLoadingView();

		public abstract void onFileChooser(ValueCallback<Uri> uploadFile);

		public abstract void showCustomView(View view,
				IX5WebChromeClient.CustomViewCallback customViewCallback);

		public abstract void hideCustomView();
	}
}

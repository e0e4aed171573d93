/*
 * Declares the hooks a WebView page host can receive. They cover page start and finish, load
 * errors and the decision to override a URL load. Two more hooks can supply a substitute response,
 * one from the full request and one from a bare URL.
 */
package com.talmero;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

public interface WebViewCallback {
	void onPageStarted(WebView view, String url, Bitmap favicon);

	boolean shouldOverrideUrlLoading(WebView web, String url);

	void onPageFinished(WebView web, String url);

	void onReceivedError(WebView web, int code, String msg,
			String url);

	WebResourceResponse shouldInterceptRequest(WebView view,
			WebResourceRequest request);

	WebResourceResponse shouldInterceptUrl(WebView view, String url);
}

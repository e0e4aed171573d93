/*
 * Acts as the chrome callback that shows a page's custom view, such as fullscreen video, over the
 * whole activity window. showCustomView wraps the view in a black, touch-absorbing container, adds
 * it to the window's decor view and sets the window fullscreen flag. hideCustomView removes that
 * container, clears the flag, tells the page the view is hidden and makes the WebView visible.
 * Activity and WebView are held weakly, and the enter and exit paths return early once the needed
 * ones are gone. The title, alert and file-chooser hooks do nothing.
 */
package com.talmero.b.a;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;

public class FullscreenController implements JsChromeClient.ChromeCallback {
	private View customView;
	private FrameLayout.LayoutParams layoutParams;
	private FrameLayout container;
	private IX5WebChromeClient.CustomViewCallback viewCallback;
	private WeakReference<Activity> activityRef;
	private WeakReference<WebView> webViewRef;

	public FullscreenController(Activity activity, WebView webView) {
		if (activity != null) {
			activityRef = new WeakReference(activity);
		}
		webViewRef = new WeakReference(webView);
		// One full-size layout, used both for the container inside the decor view and for the
		// custom view inside the container.
		layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
	}

	public void onReceivedTitle2(WebView view, String title) {
	}

	public boolean onJsAlert2(WebView view, String url, String message,
			JsResult result) {
		// Returning false defers to default handling; JsChromeClient drops this value and returns
		// the default result anyway.
		return false;
	}

	public View getLoadingView() {
		// An empty full-size frame, which JsChromeClient returns as the video loading view.
		FrameLayout loadingView = new FrameLayout(activityRef.get());
		loadingView
				.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		return loadingView;
	}

	public void onFileChooser(ValueCallback<Uri> uploadFile) {
	}

	public void showCustomView(View view,
			IX5WebChromeClient.CustomViewCallback customViewCallback) {
		enterFullscreen(view, customViewCallback);
	}

	public void hideCustomView() {
		exitFullscreen();
	}

	private void enterFullscreen(View view,
			IX5WebChromeClient.CustomViewCallback viewCallback) {
		// Only one custom view at a time: a second request is refused at once by reporting its own
		// callback's view as hidden, and the current view stays shown.
		if (this.customView != null) {
			viewCallback.onCustomViewHidden();
			return;
		}
		Activity activity = this.activityRef.get();
		// Once the activity is collected, nothing is shown and the new callback is neither stored
		// nor notified.
		if (activity == null)
			return;
		View decorView = activity.getWindow().getDecorView();
		FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
		// The container is added after the decor view's existing children, so it covers the page.
		this.container = new FullscreenContainer(activity);
		this.container.addView(view, this.layoutParams);
		decor.addView(this.container, this.layoutParams);
		this.customView = view;
		// Passing false sets the fullscreen flag (1024 under mask 1024); exitFullscreen passes
		// true to clear it.
		setFullscreen(false);
		// Stored only after the view is in place; exitFullscreen invokes it when the view is
		// removed.
		this.viewCallback = viewCallback;
	}

	private void exitFullscreen() {
		// Does nothing unless a custom view is showing and both weak references are alive, so a
		// repeated hide is a no-op.
		if ((this.customView != null) && (this.activityRef.get() != null)
				&& (this.webViewRef.get() != null)) {
			setFullscreen(true);
			FrameLayout decorView = (FrameLayout) (this.activityRef
					.get()).getWindow().getDecorView();
			decorView.removeView(this.container);
			this.container = null;
			// With customView cleared, the next showCustomView request is accepted instead of
			// refused.
			this.customView = null;
			this.viewCallback.onCustomViewHidden();
			this.webViewRef.get().setVisibility(View.VISIBLE);
		}
	}

	// 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN
	private void setFullscreen(boolean enabled) {
		Window win = this.activityRef.get().getWindow();
		// enabled true gives 0, which clears the flag; false gives 1024, which sets it; the mask
		// limits the change to that single flag.
		int uiOptions = enabled ? 0 : 1024;
		win.setFlags(uiOptions, 1024);
	}

	// Black container that swallows all touches while a custom view is shown
	static class FullscreenContainer extends FrameLayout {
		public FullscreenContainer(Context ctx) {
			super(ctx);
			setBackgroundColor(ctx.getResources().getColor(
					17170444));
		}

		public boolean onTouchEvent(MotionEvent evt) {
			return true;
		}
	}
}

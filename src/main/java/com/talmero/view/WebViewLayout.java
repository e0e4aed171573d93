/*
 * A FrameLayout that hosts a pull-to-refresh container around a WebView, plus loading and error
 * overlays that are created lazily inside a status layout. Construction inflates the layout and
 * configures the WebView, then installs the JS bridge, the WebClient and a chrome client that
 * carries a fullscreen controller. Page loads go through loadUrlWithCheck and loadUrl, which show
 * the loading overlay and record currentUrl. The WebClient callbacks update currentUrl and the
 * loadFailed and pageLoaded flags, switch the overlays, and forward events to the optional
 * WebViewCallback and WebViewListener. loadFailed is set by the error callback and cleared by
 * reload and loadUrl, and onPageFinished reads it to decide between the error view and marking the
 * page as loaded.
 */
package com.talmero.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talmero.WebViewCallback;
import com.talmero.a.AppInfo;
import com.talmero.b.BridgeListener;
import com.talmero.b.a.FullscreenController;
import com.talmero.b.a.JsBridge;
import com.talmero.b.a.JsChromeClient;
import com.talmero.bridge.widget.ErrorView;
import com.talmero.bridge.widget.LoadingView;
import com.qualara.lib.dyhybrid.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.NetworkUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewLayout extends FrameLayout {
    private JsBridge jsSupport = null;

    private SwipeRefreshLayout refreshLayout;

    private WebView webView;
    private LoadingView loadingView;
    private ErrorView errorView;

    private WebClient webViewClient;

    /**
     * jsSupport is created during construction, so the listener reaches the bridge once any
     * constructor has run; the null check only guards earlier calls.
     */
    public void setJsSupportCallback(BridgeListener callback) {
        if (jsSupport != null) {
            jsSupport.setListener(callback);
        }
    }

    private JsChromeClient chromeClient;
    private FullscreenController jsCallback;

    /**
     * Set by onReceivedError and cleared by reload and loadUrl; onPageFinished checks it because a
     * failed load still finishes.
     */
    private boolean loadFailed = false;
    /**
     * Becomes true after the first page finishes without an error; the refresh listener uses it so
     * that going offline does not replace content that is already shown.
     */
    private boolean pageLoaded = false;
    private boolean autoRefresh = true;

    /**
     * Updated when a load is requested, when an http(s) navigation is allowed, and when a page
     * finishes, so it follows redirects; loadUrlWithCheck compares against it to skip repeat
     * loads.
     */
    private String currentUrl;

    private WebViewListener webViewListener;
    private WebViewCallback clientListener;

    public WebViewLayout(Context context) {
        super(context);
        initView();
    }

    public WebViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WebViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.common_layout_web_view, this);

        refreshLayout = findViewById(R.id.layout_refresh);
        refreshLayout.setOnRefreshListener(refreshListener);
        // Pull-to-refresh starts disabled; refreshListener only runs once something enables the
        // refresh layout.
        refreshLayout.setEnabled(false);
        webView = findViewById(R.id.webview_wb);
        setVerticalScrollBar(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote inspection of web contents is enabled only when the app is built with the
            // debuggable flag.
            WebView.setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        initWebSettings();
    }

    public com.tencent.smtt.sdk.WebView getWebView() {
        return webView;
    }

    private void initWebSettings() {
        jsSupport = new JsBridge(webView);
        webViewClient = new WebClient();
        webView.setWebViewClient(webViewClient);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // HTTPS pages may not load HTTP subresources.
            webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // The app name is appended to the default user agent so that pages can tell they are
        // running inside this app.
        String userAgent = webView.getSettings().getUserAgentString() + " " + AppInfo.getAppName();
        webView.getSettings().setUserAgentString(userAgent);

        chromeClient = new JsChromeClient();
        webView.setWebChromeClient(chromeClient);
        // getActivity returns null when the view is not hosted directly in an Activity context,
        // and that null is what the fullscreen controller receives.
        jsCallback = new FullscreenController(getActivity(), webView);
        chromeClient.setCallback(jsCallback);

        initCache();
    }

    @SuppressLint("ObsoleteSdkInt")
    private void initCache() {
        // The cache mode is chosen by SDK level; both values are passed straight through to the
        // WebView settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.getSettings().setCacheMode(-1);
        } else {
            webView.getSettings().setCacheMode(0);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public class WebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The result of super is discarded; the listener is only notified, and its return
            // value does not affect whether the URL is overridden.
            super.shouldOverrideUrlLoading(view, url);
            if (clientListener != null) {
                clientListener.shouldOverrideUrlLoading(view, url);
            }

            // Any scheme that does not start with "http" (which also covers https), such as a
            // custom app scheme, is handed to the system as a browsable VIEW intent;
            // setComponent(null) keeps the target unresolved so the system picks the handler.
            if (!TextUtils.isEmpty(url) && !url.startsWith("http") && !url.startsWith("https")) {
                try {
                    if (getActivity() != null) {
                        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        getActivity().startActivity(intent);
                        // Returning true stops the WebView from trying to load a scheme it cannot
                        // render.
                        return true;
                    }
                } catch (Exception e) {
                    Log.e("WebViewLayout", e.getMessage());
                }
                // Reached when there is no host Activity or when starting the intent threw, for
                // example because no app handles the scheme.
                return super.shouldOverrideUrlLoading(view, url);
            }

            if (!TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("https"))) {
                currentUrl = url;
            }
            Log.i("WebViewLayout", "shouldOverrideUrlLoading load web url = " + url);
            // false lets the WebView load http(s) URLs itself.
            return false;
        }


        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (clientListener != null) {
                WebResourceResponse response = clientListener.shouldInterceptUrl(view, url);
                if (response != null) {
                    return response;
                }
            }
            if (!TextUtils.isEmpty(url) && Uri.parse(url).getScheme() != null) {
                String scheme = Uri.parse(url).getScheme().trim();
                WebResourceResponse response = buildResponse(scheme, url);
                if (response != null) {
                    return response;
                }
            }
            return super.shouldInterceptRequest(view, url);
        }

        @SuppressLint("NewApi")
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            if (clientListener != null) {
                WebResourceResponse response = clientListener.shouldInterceptRequest(view, request);
                if (response != null) {
                    return response;
                }
            }

            // Only GET requests with a URL are considered for a local response; every other
            // request goes straight to default handling.
            if (request == null || request.getUrl() == null || !request.getMethod().equalsIgnoreCase("get")) {
                return super.shouldInterceptRequest(view, request);
            }

            String schema = request.getUrl().getScheme().trim();
            WebResourceResponse response = buildResponse(schema, request.getUrl().toString());
            if (response != null) {
                return response;
            }
            return super.shouldInterceptRequest(view, request);
        }

        // Never serves a local response; requests always fall through to the default handling.
        private WebResourceResponse buildResponse(String scheme, String url) {
            Log.i("WebViewLayout", "url : " + url);
            if (NetworkUtils.isProxySet()) {
                return null;
            }
            return null;
        }


        @Override
        public void onLoadResource(WebView webView, String s) {
            super.onLoadResource(webView, s);
            Log.i("WebViewLayout", "onLoadResource url = " + s);
        }

        @Override
        public void onReceivedError(final WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Log.e("WebViewLayout", "onReceivedError errorCode:" + errorCode + ",description:" + description + ",failingUrl:" + failingUrl);
            // The partly rendered page is cleared before the error overlay is shown, and the
            // listener is told only after the layout's own state has been updated.
            view.clearView();
            loadFailed = true;
            showErrorView();
            if (clientListener != null) {
                clientListener.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            Log.e("WebViewLayout", "onReceivedSslError:" + error);
            // The load is cancelled on any certificate error, so the page never shows and the user
            // is not asked to proceed.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            if (clientListener != null) {
                clientListener.onPageStarted(webView, url, bitmap);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            currentUrl = url;
            Log.i("WebViewLayout", "web onPageFinished url = " + url);
            // Both overlays are hidden first, then the error view is shown again below if this
            // load failed, because error and finish callbacks both arrive for a failed page.
            hideStatusViews();
            // The title is forwarded only when it is non-empty and is not part of the URL, so a
            // title that just repeats the address is not reported.
            if (webViewListener != null && !TextUtils.isEmpty(view.getTitle()) && !TextUtils.isEmpty(url) && view != null && !url.contains(view.getTitle())) {
                webViewListener.onTitleReceived(view.getTitle());
            }
            if (loadFailed) {
                showErrorView();
            } else {
                pageLoaded = true;
            }
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }

            if (clientListener != null) {
                clientListener.onPageFinished(view, url);
            }
            super.onPageFinished(view, url);
        }
    }

    public void setWebViewListener(WebViewListener webViewListener) {
        this.webViewListener = webViewListener;
    }

    public void setWebViewClientListener(WebViewCallback clientListener) {
        this.clientListener = clientListener;
    }

    public interface WebViewListener {
        void onTitleReceived(String title);
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // When offline, the spinner is stopped after 500 ms instead of starting a reload, and
            // the error view appears only if no page has loaded yet.
            if (!NetworkUtils.isNetworkConnected(BaseApp.getContext())) {
                if (!pageLoaded) {
                    showErrorView();
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(false);
                    }
                }, 500);
            } else {
                Log.i("WebViewLayout", "devuser, WebViewClient onPullDownToRefresh url = " + currentUrl + ", this = " + this);
                if (webView != null) {
                    // The download listener is cleared before the pulled-down reload.
                    webView.setDownloadListener(null);
                }
                reload();
            }
        }
    };

    public void reload() {
        if (webView != null) {
            // loadFailed is reset before reloading so that a successful reload lets onPageFinished
            // set pageLoaded instead of showing the error view again.
            loadFailed = false;
            webView.reload();
        }
    }

    public void setUrl(String url) {
        loadUrlWithCheck(url, false);
    }

    /**
     * An empty URL shows a toast and loads nothing. Without forceReload, a URL equal to currentUrl
     * is ignored, so repeated setUrl calls with the same address do nothing; the error view's
     * retry passes true so the same URL loads again.
     */
    public void loadUrlWithCheck(String url, boolean forceReload) {
        if (webView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(getContext(), getResources().getString(R.string.common_web_null_error), Toast.LENGTH_LONG).show();
            Log.i("WebViewLayout", "setUrl, url is nulll");
            return;
        }
        if (forceReload) {
            loadUrl(url);
        } else if (!url.equals(currentUrl)) {
            loadUrl(url);
        }
    }

    public void setVerticalScrollBar(boolean open) {
        if (webView != null) {
            webView.setVerticalScrollBarEnabled(open);
            webView.setVerticalFadingEdgeEnabled(open);
        }
    }

    private void loadUrl(String url) {
        Log.i("WebViewLayout", "loadUrl, url = " + url);
        if (webView == null) {
            return;
        }
        // currentUrl is recorded before the load starts so that a retry from the error view, or a
        // duplicate request, sees the URL being loaded.
        showLoading(R.string.common_loading);
        currentUrl = url;
        webView.loadUrl(url);
        loadFailed = false;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    /**
     * The loading view is created on the first call only, so the tip passed then is the one that
     * sticks; later calls just make it visible again.
     */
    public void showLoading(int tip) {
        FrameLayout statusLayout = findViewById(R.id.status_layout);
        if (loadingView == null) {
            loadingView = new LoadingView(getContext());
            loadingView.setTip(tip);
            statusLayout.addView(loadingView);
        }
        loadingView.setVisibility(View.VISIBLE);
    }

    public void showErrorView() {
        FrameLayout statusLayout = findViewById(R.id.status_layout);
        if (errorView == null) {
            errorView = new ErrorView(getContext());
            // Retry reloads the last URL with forceReload, bypassing the equal-URL check in
            // loadUrlWithCheck.
            errorView.setListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadUrlWithCheck(currentUrl, true);
                }
            });
            statusLayout.addView(errorView);
        }
        errorView.setVisibility(View.VISIBLE);
    }

    public void hideStatusViews() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public Activity getActivity() {
        if (getContext() instanceof Activity) {
            return (Activity) getContext();
        }
        return null;
    }

}

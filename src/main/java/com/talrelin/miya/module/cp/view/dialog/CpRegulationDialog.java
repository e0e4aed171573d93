/*
 * Centred, dimmed dialog that loads the couple-room regulation page from WebUrlProvider into an
 * HWebView. bindView clears the web cache and all cookies first, registers LiveApi with JSBridge,
 * and appends CoreEnv.tag to the user agent. It then makes the web view transparent, attaches the
 * two inner clients and posts the page load to the UI thread. The inner clients only delegate to
 * their HWebView base classes.
 */
package com.talrelin.miya.module.cp.view.dialog;

import android.view.Gravity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.telbenia.telbenia.service.app.config.WebUrlProvider;
import com.telbenia.app.activitys.webview.LiveApi;
import com.telbenia.app.widgets.dialog.BaseDialog2;
import com.telbenia.app.widgets.dialog.ViewHolder;
import com.lansabex.bridge.JSBridge;
import com.lansabex.core.TaskExecutor;
import com.lansabex.widget.HWebChromeClient;
import com.lansabex.widget.HWebView;
import com.lansabex.widget.HWebViewClient;
import com.talrelin.miya.module.cp.R;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.app.BaseApp;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

public final class CpRegulationDialog extends BaseDialog2 {
    public CpRegulationDialog(Context context) {
        super(context);
    }

    @Override // com.telbenia.app.widgets.dialog.BaseDialog2
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The transparent window background leaves only the layout's own drawing visible.
            attributes.gravity = Gravity.CENTER;
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // ColorDrawable(0) is fully transparent.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override // com.telbenia.app.widgets.dialog.BaseDialog2
    public int getLayoutId() {
        return R.layout.layout_cp_regulation_dialog;
    }

    @Override // com.telbenia.app.widgets.dialog.BaseDialog2
    public void bindView(ViewHolder viewHolder) {
        // Every later step checks hWebView for null, so a missing view id skips the web setup, but
        // cookies are still cleared and the bridge is still registered.
        HWebView hWebView = viewHolder != null ? viewHolder.getView(R.id.hb_cp_regulation_content) : null;
        clearWebData(hWebView);
        JSBridge.registJSBridgeClient(LiveApi.class);
        WebSettings settings = hWebView != null ? hWebView.getSettings() : null;
        if (settings != null) {
            // The user agent gains a trailing space, CoreEnv.tag and a slash, which the loaded
            // page can read.
            settings.setUserAgentString(settings.getUserAgentString() + ' ' + CoreEnv.tag + '/');
        }
        if (hWebView != null) {
            hWebView.setBackgroundColor(0);
        }
        if (hWebView != null) {
            Drawable background = hWebView.getBackground();
            if (background != null) {
                // setBackgroundColor(0) alone leaves the drawable's alpha as it was, so the
                // background drawable's alpha is also forced to 0 for a fully see-through view.
                background.setAlpha(0);
            }
        }
        if (hWebView != null) {
            hWebView.setWebViewClient(new RegulationWebClient());
        }
        if (hWebView != null) {
            hWebView.setWebChromeClient(new RegulationChromeClient());
        }
        // Load the regulation page on the UI thread
        TaskExecutor.runTaskOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Any exception from building the URL or loading it is printed and swallowed,
                // leaving the dialog open with an empty view.
                try {
                    if (hWebView != null) {
                        hWebView.loadUrl(WebUrlProvider.getCpRegulationUrl());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each open starts from a fresh session: the cache is cleared and session and persistent
     * cookies are removed. The changes are written out with flush on API 21 and above, or through
     * CookieSyncManager below it. createInstance runs first so that the older-API
     * getInstance().sync() branch has an instance to use.
     */
    private final void clearWebData(HWebView hWebView) {
        CookieSyncManager.createInstance(BaseApp.gContext);
        if (hWebView != null) {
            hWebView.clearCache(true);
        }
        CookieManager instance = CookieManager.getInstance();
        instance.removeSessionCookies(null);
        instance.removeAllCookie();
        if (Build.VERSION.SDK_INT >= 21) {
            instance.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    private final class RegulationChromeClient extends HWebChromeClient {
        @Override // com.lansabex.widget.HWebChromeClient
        public void onReceivedTitle(WebView webView, String str) {
            super.onReceivedTitle(webView, str);
        }

        public RegulationChromeClient() {
        }
    }

    private final class RegulationWebClient extends HWebViewClient {
        public RegulationWebClient() {
        }

        @Override // com.lansabex.widget.HWebViewClient
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            return super.shouldOverrideUrlLoading(webView, str);
        }

        @Override // com.lansabex.widget.HWebViewClient
        public void onPageFinished(WebView webView, String str) {
            super.onPageFinished(webView, str);
        }
    }
}

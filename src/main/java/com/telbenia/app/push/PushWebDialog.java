/*
 * Shows a web page in a full-screen transparent dialog fragment for a pushed notice. setView
 * clears the web cache and cookies, registers the JS bridge API, tags the user agent, and makes
 * the web view transparent. It then posts the page load to the UI thread, with a "t" timestamp
 * parameter added to the url. The web client closes the dialog on navigation and hands non-http
 * links to other apps. Every dismiss first sends a close callback with the notice id.
 */
package com.telbenia.app.push;

import android.view.Gravity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.telbenia.telbenia.service.app.AppProvider;
import com.telbenia.telbenia.service.app.control.AuthModule;
import com.telbenia.app.activitys.webview.LiveApi;
import com.lansabex.bridge.JSBridge;
import com.lansabex.core.TaskExecutor;
import com.lansabex.widget.HWebChromeClient;
import com.lansabex.widget.HWebView;
import com.lansabex.widget.HWebViewClient;
import com.dalvenix.core.CoreEnv;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceHelper;
import com.dalvenix.core.ui.baseview.BaseDialogFragment;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import com.telbenia.app.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;

/**
 * Remembers only the url and notice id; views are looked up through the id cache below.
 */
public final class PushWebDialog extends BaseDialogFragment {

    /**
     * Page to load, given once at construction; appendTimestamp never changes it.
     */
    private String url;

    /**
     * Sent back in every dismiss callback.
     */
    private int noticeId;

    /**
     * Maps view ids to views; created on first lookup and emptied in onDestroyView.
     */
    private HashMap findViewCache;

    /**
     * Null urls are rejected here, so getUrl never returns null.
     */
    public PushWebDialog(String pageUrl, int noticeId) {
        Intrinsics.checkParameterIsNotNull(pageUrl, "url");
        this.url = pageUrl;
        this.noticeId = noticeId;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Returns the cached view for an id, or looks it up under getView and caches the result.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        // A cached null counts as a miss, so an id that was not found is looked up again each
        // time.
        View view = (View) this.findViewCache.get(Integer.valueOf(viewId));
        if (view != null) {
            return view;
        }
        // Before the view exists, returns null without caching, so a later call can still find the
        // view.
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        View foundView = rootView.findViewById(viewId);
        // Stores the result even when findViewById returns null.
        this.findViewCache.put(Integer.valueOf(viewId), foundView);
        return foundView;
    }

    /**
     * Lets a recreated view be looked up again instead of being served views from the old one.
     */
    public void _$_clearFindViewByIdCache() {
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.common_h5_push_dialog_layout;
    }

    @Override
    public void initBefore() {
    }

    @Override
    public void setListener() {
    }

    /**
     * The order matters: cookies and cache are cleared and the client set before the load is
     * posted.
     */
    @Override
    public void setView() {
        // Each page load therefore starts without cookies or cache left by earlier pages.
        clearCookies();
        JSBridge.registJSBridgeClient(LiveApi.class);
        HWebView hWebView = (HWebView) _$_findCachedViewById(R.id.webView);
        Intrinsics.checkExpressionValueIsNotNull(hWebView, "webView");
        WebSettings settings = hWebView.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings, "it");
        // Adds a space, CoreEnv.tag and a slash after the existing user agent, so the page can
        // tell it runs in this app.
        settings.setUserAgentString(settings.getUserAgentString() + " " + CoreEnv.tag + "/");
        ((HWebView) _$_findCachedViewById(R.id.webView)).setBackgroundColor(0);
        // Together with the alpha below, this makes the web view itself see-through.
        HWebView hWebView2 = (HWebView) _$_findCachedViewById(R.id.webView);
        Intrinsics.checkExpressionValueIsNotNull(hWebView2, "webView");
        // Alpha 0 makes the existing background drawable fully transparent.
        hWebView2.getBackground().setAlpha(0);
        HWebView hWebView3 = (HWebView) _$_findCachedViewById(R.id.webView);
        Intrinsics.checkExpressionValueIsNotNull(hWebView3, "webView");
        // This client decides which navigations close the dialog or leave the app.
        hWebView3.setWebViewClient(new PushWebViewClient());
        HWebView hWebView4 = (HWebView) _$_findCachedViewById(R.id.webView);
        Intrinsics.checkExpressionValueIsNotNull(hWebView4, "webView");
        hWebView4.setWebChromeClient(new PushWebChromeClient());
        // The load runs in a posted task; an exception it throws is caught, and the dialog stays
        // open with no page.
        TaskExecutor.runTaskOnUiThread(new Runnable() {
            @Override
            public final void run() {
                try {
                    ((HWebView) _$_findCachedViewById(R.id.webView)).loadUrl(appendTimestamp(getUrl()));
                } catch (Exception e) {
                    // a failed load leaves the dialog empty
                }
            }
        });
    }

    /**
     * Sizes the window after super.onStart has created it: full screen, centered, dimmed behind,
     * and with a transparent background.
     */
    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        // Skips all window changes when there is no dialog or no window.
        if (dialog != null && (window = dialog.getWindow()) != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    /**
     * Creates the sync manager first, since the pre-21 sync call below reads its instance.
     */
    private final void clearCookies() {
        CookieSyncManager.createInstance(BaseApp.gContext);
        ((HWebView) _$_findCachedViewById(R.id.webView)).clearCache(true);
        CookieManager cookieManager = CookieManager.getInstance();
        // A null callback means nothing is notified when the removal finishes.
        cookieManager.removeSessionCookies(null);
        cookieManager.removeAllCookie();
        // From API 21 flush writes the changes out; older versions use CookieSyncManager.sync.
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    // Adds a "t" timestamp query parameter unless the url already has one.
    private final String appendTimestamp(String pageUrl) {
        // For example, "page?a=1" becomes "page?a=1&t=" followed by the current time in
        // milliseconds.
        try {
            Uri parsed = Uri.parse(pageUrl);
            // getBooleanQueryParameter also reads a t of "0" or "false" as false, so such a url
            // gets a second t added.
            if (!parsed.getBooleanQueryParameter("t", false)) {
                // A new timestamp on each load makes every url distinct.
                String stampedUrl = parsed.buildUpon().appendQueryParameter("t", String.valueOf(System.currentTimeMillis())).build().toString();
                Intrinsics.checkExpressionValueIsNotNull(stampedUrl, "it.toString()");
                return stampedUrl;
            }
        } catch (Exception e) {
        }
        // Reached when t is already set or parsing failed; the url is then returned unchanged.
        return pageUrl;
    }

    /**
     * Each call sends a callback, so a dialog closed several times reports each one.
     */
    @Override
    public void dismiss() {
        Object service = ServiceHelper.getService(AppProvider.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IAppService::class.java)");
        AuthModule appBasicMgr = ((AppProvider) service).getAppBasicMgr();
        Intrinsics.checkExpressionValueIsNotNull(appBasicMgr, "SC.get(IAppService::class.java).appBasicMgr");
        // A null payload and type 0 report a plain close for this notice.
        appBasicMgr.getStreamWriter().sendCallback(null, 0, this.noticeId);
        super.dismiss();
    }

    @Override
    public void findView() {
    }

    /**
     * The cache is cleared after super, so views from the destroyed layout are never handed out
     * later.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * Routes navigations: http(s) urls close the dialog and are not overridden, while other
     * schemes go to an external app.
     */
    private final class PushWebViewClient extends HWebViewClient {
        public PushWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView webView, String pageUrl) {
            super.onPageFinished(webView, pageUrl);
        }

        /**
         * Returning true means this client handled the url and the web view will not load it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String pageUrl) {
            // An empty url skips the scheme checks and falls through to dismiss and return false.
            if (!TextUtils.isEmpty(pageUrl)) {
                if (pageUrl == null) {
                    Intrinsics.throwNpe();
                }
                // non-http(s) schemes are handed to an external app
                if (!StringsKt.startsWith(pageUrl, "http", false) && !StringsKt.startsWith(pageUrl, "https", false)) {
                    // With no web view or no context, the method returns false and the dialog
                    // stays open.
                    if (webView != null) {
                        try {
                            Context context = webView.getContext();
                            if (context != null) {
                                // A VIEW intent with the BROWSABLE category lets an app that
                                // handles the scheme open the link.
                                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(pageUrl));
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                // Clearing component and selector leaves the choice of app to the
                                // system's intent resolution.
                                intent.setComponent(null);
                                intent.setSelector(null);
                                context.startActivity(intent);
                                PushWebDialog.this.dismiss();
                                return true;
                            }
                            return false;
                        } catch (Exception e) {
                            // If starting the activity throws, for example because no app handles
                            // the scheme, the dialog still closes and the url is reported as
                            // handled.
                            PushWebDialog.this.dismiss();
                            return true;
                        }
                    }
                    // Reached only when the web view is null; no dismiss happens.
                    return false;
                }
            }
            // Any url starting with "http", which includes https, or an empty one, closes the
            // dialog, and the web view may still load it.
            PushWebDialog.this.dismiss();
            return false;
        }
    }

    /**
     * Only calls the base class for the title, so titles are never shown in this dialog.
     */
    private final class PushWebChromeClient extends HWebChromeClient {
        public PushWebChromeClient() {
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
        }
    }
}

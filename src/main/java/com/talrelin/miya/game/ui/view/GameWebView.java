/*
 * WebView host for an HTML game page that implements GamePage, so it can be driven by URL
 * commands. Construction configures settings and a WebViewClient, registers seven JavaScript
 * bridge objects and marks the game session not ready. During a page load, the client evaluates
 * the gp.js asset on the first script, stylesheet or JSON resource. jsInjected is reset on each
 * page start, which keeps this to one injection per page. onCommand loads the given URL, and the
 * other GamePage hooks do nothing.
 */
package com.talrelin.miya.game.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telbenia.telbenia.service.game.GameManager;
import com.telbenia.telbenia.service.game.GamePage;
import com.talrelin.miya.game.jsbridge.ButtonStateJsInterface;
import com.talrelin.miya.game.jsbridge.GameStateJsInterface;
import com.talrelin.miya.game.jsbridge.RoomJsInterface;
import com.talrelin.miya.game.jsbridge.RoomUiJsInterface;
import com.talrelin.miya.game.jsbridge.SystemInfoJsInterface;
import com.talrelin.miya.game.api.UserJSInterface;
import com.talrelin.miya.game.jsbridge.VibrateJsInterface;
import com.talrelin.miya.game.util.AssetReader;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameWebView extends WebView implements GamePage {
    /**
     * False on page start and true from the moment injection begins; it stops further injections
     * on later resources of the same page.
     */
    private boolean jsInjected;
    public GameWebView(@Nullable Context context) {
        this(context, null);
    }
    public GameWebView(@Nullable Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameWebView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A transparent background lets content behind the view show through until the page
        // paints; it is skipped when no context is given.
        if (context != null) {
            setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        }
        // Settings, client and bridges are set up in the constructor, so they exist before any
        // page load.
        initWebView();
        registerJsBridges();
        // In layout preview (isInEditMode) the service lookup is skipped; otherwise each new view
        // resets the session's ready state to false.
        if (!isInEditMode()) {
            ServiceHelper.getService(GameManager.class).getGameSession().setReadyState(false);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebView() {
        Logger.info("initWebView()");
        final WebSettings settings = getSettings();

        // getSettings is null-checked before each setting, so a null settings object skips all of
        // them while the scrollbar and client setup below still run.
        if (settings != null) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources, such as images.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // universal web feature
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
        }
        if (settings != null) {
            settings.setLoadWithOverviewMode(true);
        }
        if (settings != null) {
            settings.setUseWideViewPort(true);
        }
        if (settings != null) {
            settings.setBuiltInZoomControls(false);
        }
        if (settings != null) {
            settings.setSupportZoom(true);
        }
        if (settings != null) {
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        }
        //cache control
        if (settings != null) {
            // LOAD_NO_CACHE makes loads bypass the HTTP cache and go to the network.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        if (settings != null) {
            settings.setLoadsImagesAutomatically(true);
        }
        if (settings != null) {
            settings.setLightTouchEnabled(false);
        }
        //database control
        if (settings != null) {
            // DOM storage and the database are enabled for pages that use localStorage or Web SQL.
            settings.setDomStorageEnabled(true);
        }
        if (settings != null) {
            settings.setDatabaseEnabled(true);
        }
        if (settings != null) {
            settings.setSavePassword(false);
        }
        //file access
        if (settings != null) {
            settings.setAllowUniversalAccessFromFileURLs(true);
        }
        if (settings != null) {
            settings.setAllowContentAccess(true);
        }
        if (settings != null) {
            settings.setAllowFileAccessFromFileURLs(true);
        }
        if (settings != null) {
            settings.setAllowFileAccess(true);
        }

        // set scrollbar
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setScrollbarFadingEnabled(true);
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // The client drives the per-page injection and logs load errors; it does no URL
        // overriding.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Reset on each navigation so the new page gets its own gp.js injection.
                jsInjected = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.info("onPageFinished()");
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // Once injected, later resource loads of the page return early.
                if (jsInjected){
                    return;
                }
                //去重注入，只加载一次js
                if ((url != null
                        && (kotlin.text.StringsKt.endsWith(url, ".js", false) || kotlin.text.StringsKt.endsWith(url, ".css", false) || kotlin.text.StringsKt.endsWith(url, ".json", false)))) {

                    // The flag is set before injecting. Matching is case-sensitive on the end of
                    // the URL: app.js triggers it, but app.JS or app.js?v=2 does not, and a page
                    // that loads only images never gets gp.js.
                    jsInjected = true;//注入一次就不需要注入了
                    injectScript(view);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Logger.info("onReceivedError()");
                // WebResourceError getters exist from API 23, so code, description and URL are
                // logged only there.
                if (Build.VERSION.SDK_INT >= 23) {
                    Logger.warn("chromium", "onReceivedError()," + "code:" + ((error != null) ? error.getErrorCode() : null) + ",desc:" + ((error != null) ? error.getDescription() : null) + ",url:" + ((request != null) ? request.getUrl() : null));
                } else {
                    Logger.warn("chromium", "onReceivedError()");
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError sslError) {
                super.onReceivedSslError(view, handler, sslError);
                if (Build.VERSION.SDK_INT >= 23) {
                    // On API 23 and up, both the URL line and the plain line are logged; below
                    // that, only the plain one.
                    Logger.warn("chromium", "onReceivedSslError()," + "url:" + ((sslError != null) ? sslError.getUrl() : null));
                }
                Logger.warn("chromium", "onReceivedSslError()");
            }
        });
    }

    private void registerJsBridges(){
        // Each bridge object receives this view and is exposed to page scripts under the given
        // global name, such as window.MiYaGameUI. Registering them before any load makes them
        // visible to the first page.
        addJavascriptInterface(new RoomUiJsInterface(this), "MiYaGameUI");
        addJavascriptInterface(new UserJSInterface(this),    "MiYaGameUser");
        addJavascriptInterface(new GameStateJsInterface(this),   "MiYaGameLife");
        addJavascriptInterface(new RoomJsInterface(this), "MiYaGameOpenApi");
        addJavascriptInterface(new ButtonStateJsInterface(this), "MiYaGameDebug");
        addJavascriptInterface(new SystemInfoJsInterface(this),  "MiYaGameSystem");
        addJavascriptInterface(new VibrateJsInterface(this),     "MiYaGameDevice");
    }


    private void injectScript(WebView view) {
        Logger.info("inject js code.");
        // Reads gp.js from app assets on each injection and evaluates it in the page; the null
        // callback discards the script's result.
        String content = AssetReader.INSTANCE.readAssetText(getContext(), "gp.js");
        if (view != null) {
            view.evaluateJavascript(content, null);
        }
    }

    @Override
    public boolean onCommand(@NotNull String url, @Nullable Bundle bundle) {
        // The bundle is ignored and true is always returned.
        loadUrl(url);
        return true;
    }

    @Override
    public void destroy() {
        Logger.info("destroy()");
        super.destroy();
    }

    @Nullable
    @Override
    public View getParentView() {
        // Null when the view has no parent.
        return (View) getParent();
    }

    /**
     * show, onLoad, onRequestPermissionsResult and onCreate do nothing here.
     */
    @Override
    public void show() {
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

}

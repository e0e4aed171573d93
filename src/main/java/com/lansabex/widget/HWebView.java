package com.lansabex.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The web view of the hybrid bridge: JavaScript on, and the bridge's clients set, so that a page's
 * prompt() calls reach ApiBridge.
 */
public class HWebView extends WebView {

    public HWebView(Context context) {
        super(context);
        init();
    }

    public HWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(HWebViewClient.getInstance());
        setWebChromeClient(HWebChromeClient.getInstance());
    }
}

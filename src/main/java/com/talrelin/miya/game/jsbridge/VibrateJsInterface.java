/*
 * A JS bridge that exposes vibrate to the game page.
 */
package com.talrelin.miya.game.jsbridge;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class VibrateJsInterface extends BaseJsInterface {
    public VibrateJsInterface(WebView webView) {
        super(webView);
        Intrinsics.checkParameterIsNotNull(webView, "webView");
    }


    /**
     * The body is empty, so a vibrate call from the page does nothing and duration is unused.
     */
    @JavascriptInterface
    public void vibrate(int duration) {

    }
}

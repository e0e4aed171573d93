/*
 * A JS bridge for button state updates. It only logs each call.
 */
package com.talrelin.miya.game.jsbridge;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dalvenix.core.log.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonStateJsInterface extends BaseJsInterface {
    public ButtonStateJsInterface(WebView webView) {
        super(webView);
        Intrinsics.checkParameterIsNotNull(webView, "webView");
    }

    @JavascriptInterface
    public void updateButtonState(int state) {
        // The state argument is not read, so the call has no effect beyond this log line.
        Logger.info(this.getInterfaceName(), "updateButtonState()");
    }
}

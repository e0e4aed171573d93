/*
 * A JS bridge that answers the page's synchronous system-info query.
 */
package com.talrelin.miya.game.jsbridge;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dalvenix.core.log.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class SystemInfoJsInterface extends BaseJsInterface {
    public SystemInfoJsInterface(WebView webView) {
        super(webView);
        Intrinsics.checkParameterIsNotNull(webView, "webView");
    }

    @JavascriptInterface
    public String getSystemInfoSync() {
        // Logs the call and always returns an empty JSON object, so the page receives no device
        // fields.
        Logger.info(this.getInterfaceName(), "getSystemInfoSync()");
        return "{}";
    }
}

/*
 * Evaluates a script in an HWebView and passes the result string to a JSReturnCallback; with no
 * view it passes a null value and a JSError.
 */
package com.lansabex.bridge;

import android.webkit.ValueCallback;

import com.lansabex.bridge.type.JSError;
import com.lansabex.bridge.type.JSReturnCallback;
import com.lansabex.widget.HWebView;

/**
 * Runs a script in a page and hands its value back.
 */
public class JSCompileExecutor {

    public static void compileJS(HWebView webView, final JSReturnCallback callback, String script) {
        if (webView == null) {
            if (callback != null) callback.returnCallback(null, new JSError("no web view"));
            return;
        }
        // WebView delivers the script's result as a JSON-encoded string on the UI thread.
        webView.evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (callback != null) callback.returnCallback(value, null);
            }
        });
    }
}

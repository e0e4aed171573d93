package com.lansabex.bridge;

import android.text.TextUtils;

import com.lansabex.utils.HLog;
import com.lansabex.widget.HWebView;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The native side of the hybrid bridge: the classes whose static methods (HWebView, ArgList) a page
 * may call by name, and the answer to a call's callback id.
 */
public class JSBridge {

    private static final Map<String, Class<?>> sClients = new ConcurrentHashMap<>();

    /**
     * Pages call the class by its simple name, e.g. {"clz":"LiveApi","method":"initData",...}.
     */
    public static void registJSBridgeClient(Class<?> clientClass) {
        sClients.put(clientClass.getSimpleName(), clientClass);
    }

    public static Class<?> getClient(String clzName) {
        return clzName == null ? null : sClients.get(clzName);
    }

    public static void callbackJS(HWebView webView, String callbackId, Object result) {
        if (webView == null || TextUtils.isEmpty(callbackId)) {
            return;
        }
        String data = result == null ? "null" : (result instanceof JSONObject
                ? result.toString() : JSONObject.quote(result.toString()));
        final String script = "javascript:JSBridge.onComplete(" + JSONObject.quote(callbackId) + "," + data + ");";
        final HWebView view = webView;
        view.post(new Runnable() {
            @Override
            public void run() {
                try {
                    view.loadUrl(script);
                } catch (Exception e) {
                    HLog.e(e);
                }
            }
        });
    }
}

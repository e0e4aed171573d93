/*
 * Shared base for the objects exposed to the game WebView as JavaScript bridges. Subclasses
 * receive calls from page scripts. They use runOnUi to move work onto the resumed activity's main
 * thread, and invokeCallback to send results back by running miYaCallback in the same WebView.
 * toResultJson and parseInfo convert between Gson JSON strings and maps for those exchanges.
 */
package com.talrelin.miya.game.jsbridge;

import android.app.Activity;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public abstract class BaseJsInterface {
    /**
     * The same fixed name is used for every subclass, so log lines from all bridges share one tag.
     */
    private final String interfaceName;
    private final WebView webView;

    public BaseJsInterface(WebView webView) {
        Intrinsics.checkParameterIsNotNull(webView, "webView");
        this.webView = webView;
        this.interfaceName = "GameJsInterface";
    }

    /**
     * Static accessor that lets the local lambda class in evaluateJs reach the private webView
     * field.
     */
    public static final WebView getWebView(BaseJsInterface jsInterface) {
        return jsInterface.webView;
    }

    protected final String getInterfaceName() {
        return this.interfaceName;
    }

    /**
     * Work is posted to whichever activity is currently resumed, not necessarily the one holding
     * this WebView. If no activity is resumed, the block is silently dropped and never runs.
     */
    public final void runOnUi(Function0<Unit> block) {
        Intrinsics.checkParameterIsNotNull(block, "block");
        Activity activity;
        ActivityStack gStack = BaseApp.gStack;
        Intrinsics.checkExpressionValueIsNotNull(gStack, "BaseApp.gStack");
        if (!((activity = gStack.getResumedActivity()) == null)) {
            activity.runOnUiThread((Runnable) new UiRunnable(block));
        }
    }

    /**
     * id is pasted in without quotes, so it must already be a valid JS expression such as a
     * number. For example, id 3 with data {"a":"it's"} runs miYaCallback(3,'{"a":"it\'s"}').
     * Backslashes are escaped first so that the backslashes added by later replacements are not
     * doubled.
     */
    public final void invokeCallback(String id, String jsonData) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(jsonData, "jsonData");
        // Escaped so the data stays inside the single-quoted JS string literal
        String escapedData = jsonData.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        String param = "miYaCallback(" + id + ",'" + escapedData + "')";
        this.evaluateJs(param);
    }

    /**
     * Runs the script through loadUrl with a javascript: prefix. The call goes through runOnUi
     * because WebView methods must be called on the main thread.
     */
    private final void evaluateJs(String js) {
        final class EvaluateJsBlock extends Lambda implements Function0 {
            EvaluateJsBlock() {
                super(0);
            }

            public final void evaluate() {
                BaseJsInterface.getWebView(BaseJsInterface.this).loadUrl("javascript:" + js);
            }

            @Override
            public Object invoke() {
                this.evaluate();
                return Unit.INSTANCE;
            }
        }
        this.runOnUi((Function0<Unit>) new EvaluateJsBlock());
    }

    /**
     * Wraps a result as an envelope. For example, ret 0, msg "ok" and an empty result become
     * {"ret":0,"msg":"ok","result":{}}, though the key order is not fixed because the map is a
     * HashMap.
     */
    public final String toResultJson(int ret, String msg, HashMap<String, Object> result) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        Intrinsics.checkParameterIsNotNull(result, "result");

        String json = new Gson().toJson(this.buildResultMap(ret, msg, result));
        Intrinsics.checkExpressionValueIsNotNull(json, "Gson().toJson(getResultMap(ret, msg, result))");
        return json;
    }

    private final HashMap<String, Object> buildResultMap(int ret, String msg, HashMap<String, Object> result) {
        HashMap<String, Object> map;
        (map = new HashMap<>()).put("ret", ret);
        map.put("msg", msg);
        map.put("result", result);
        return map;
    }

    /**
     * Any parse failure is caught and logged, and the method returns an empty map instead of
     * throwing. A null result from Gson, such as for empty input, fails the not-null check inside
     * the try and takes the same path. Gson reads JSON numbers as Double under this Object-valued
     * type.
     */
    protected final HashMap<String, Object> parseInfo(String info) {
        Intrinsics.checkParameterIsNotNull(info, "info");
        HashMap map;
        try {
            map = (HashMap) (new Gson().fromJson(info, (new MapTypeToken()).getType()));
            Intrinsics.checkExpressionValueIsNotNull(map, "Gson().fromJson<HashMap<\u2026<String, Any>>() {}.type)");
        } catch (Exception e) {
            Logger.debug("serialize error ! origin string:" + info);
            return new HashMap<>();
        }

        return map;
    }
}

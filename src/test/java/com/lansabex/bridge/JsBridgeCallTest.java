package com.lansabex.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;

import com.dalvenix.core.app.BaseApp;
import com.lansabex.widget.HWebChromeClient;
import com.lansabex.widget.HWebView;
import com.telbenia.app.activitys.webview.LiveApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A page calls native code the way its script does, through prompt() with {clz, method, args}:
 * the chrome client hands it to LiveApi, whose answer goes back to the page under the call's
 * callback id. A call to a class the page was not given gets an error, not a crash.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsBridgeCallTest {

    private static final JsResult.ResultReceiver NO_RECEIVER = result -> { };

    @Test
    public void pageReadsTheClipboardThroughLiveApi() {
        BaseApp.gContext = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("invite", "ROOM-4821"));
        HWebView webView = new HWebView(activity);
        activity.setContentView(webView);
        JSBridge.registJSBridgeClient(LiveApi.class);

        HWebChromeClient.getInstance().onJsPrompt(webView, "about:blank",
                "{\"clz\":\"LiveApi\",\"method\":\"getClipboardData\",\"args\":{\"callbackId\":\"cb7\"}}",
                "", new JsPromptResult(NO_RECEIVER));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("javascript:JSBridge.onComplete(\"cb7\",\"ROOM-4821\");",
                shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void callToAnUnknownClassIsAnError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HWebView webView = new HWebView(activity);

        String ret = com.lansabex.bridge.api.ApiBridge.callNative(webView,
                "{\"clz\":\"NoSuchApi\",\"method\":\"run\",\"args\":{}}");

        assertTrue(ret, ret.contains("no client NoSuchApi"));
    }
}

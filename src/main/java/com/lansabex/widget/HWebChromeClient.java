/*
 * Handles a web view's JavaScript prompts, console messages and file chooser requests through one
 * shared instance. A prompt's message is passed to ApiBridge.callNative and the returned string
 * becomes the prompt's result, which turns prompt() into a synchronous channel from page script to
 * native code. File chooser requests open the ImagePicker album picker and hand the picked file
 * back to the page as a file Uri.
 */
package com.lansabex.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.telbenia.app.utils.image.OnImagePickedListener;
import com.telbenia.app.utils.image.ImagePicker;
import com.lansabex.bridge.api.ApiBridge;

import java.io.File;

public class HWebChromeClient extends WebChromeClient {

    public static final int FILE_SELECT_CODE = 9876;

    private boolean mEnableConsoleLog;
    private static HWebChromeClient mInstance;

    /**
     * Creates the single instance lazily on the first call and returns it afterwards.
     */
    public static HWebChromeClient getInstance() {
        if (mInstance == null) {
            mInstance = new HWebChromeClient();
        }
        return mInstance;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Returning true marks the message handled, so the WebView's default console logging is
        // suppressed while mEnableConsoleLog is false.
        return !mEnableConsoleLog;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message,
                              String defaultValue, JsPromptResult result) {
        // Only an HWebView is passed to the bridge; any other view gets a cancelled prompt, which
        // makes prompt() return null in the page.
        if(view instanceof HWebView) {
            String ret = ApiBridge.callNative((HWebView)view, message);
            result.confirm(ret);
        } else {
            result.cancel();
        }
        // True tells the WebView no default prompt dialog should be shown, since the result is
        // already set.
        return true;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        Context ctx = webView.getContext();
        if(ctx instanceof Activity) {
            // Without the permission pickFromAlbum only asks for it and never calls back.
            boolean canRead = ContextCompat.checkSelfPermission(ctx,
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            ImagePicker.instance.pickFromAlbum((Activity)ctx, new OnImagePickedListener() {
                @Override
                public void onImagePicked(String path) {
                    // A null array tells the WebView the selection was cancelled, covering both a
                    // missing path and a file that no longer exists.
                    Uri[] uris = null;
                    if(path != null) {
                        File file = new File(path);
                        if(file.exists()) {
                            Uri uri = Uri.fromFile(file);
                            uris = new Uri[]{uri};
                        }
                    }
                    filePathCallback.onReceiveValue(uris);
                }
            });
            if (!canRead) {
                filePathCallback.onReceiveValue(null);
            }
        } else {
            // Without an Activity the picker cannot be started, so the request is answered at once
            // as cancelled.
            filePathCallback.onReceiveValue(null);
        }
        // True means this client owns filePathCallback and answers it, instead of the WebView's
        // default handling.
        return true;
    }
}

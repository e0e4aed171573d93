/*
 * Opens a link through UriRouter. With a non-empty session token it first opens the hall activity
 * unless that activity is already on BaseApp.gStack; links UriRouter does not handle go to the
 * web-view activity with the url, an optional title and a hide-title flag. Both title variants
 * funnel into openUri.
 */
package com.telbenia.app.common.router;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.router.RouterRequest;
import com.dalvenix.core.router.UriRouter;
import com.dalvenix.core.service.ServiceHelper;

public class RouterHelper {
    /**
     * Always shows the title, since hideTitle is false.
     */
    public static boolean openUriWithTitle(Uri uri, String title, Context context, NavigationCallback navigationCallback) {
        boolean openUri = openUri(uri, title, false, context, navigationCallback);
        return openUri;
    }

    /**
     * Returns UriRouter's result, so a link shown through the web-view fallback still returns
     * false; an exception thrown before or by the route also leaves false.
     */
    public static boolean openUri(Uri uri, String title, boolean hideTitle, Context context, NavigationCallback navigationCallback) {
        Logger.logFormat("RouterHelper", "uri=%s", uri.toString());
        boolean handled = false;
        try {
            if (!TextUtils.isEmpty(ServiceHelper.getService(UserServiceApi.class).getUserSession().getToken())) {
                try {
                    // The hall is opened first when it is not on the activity stack yet
                    Postcard hallPostcard = ARouter.getInstance().build(String.valueOf("/hall/HallActivity"));
                    // completion resolves the route so getDestination holds the activity class the
                    // stack check needs.
                    LogisticsCenter.completion(hallPostcard);
                    if (!BaseApp.gStack.containsActivity(hallPostcard.getDestination())) {
                        ARouter.getInstance().build(String.valueOf("/hall/HallActivity")).navigation();
                        Logger.log("RouterHelper", "first load HallActivity");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            handled = UriRouter.route(new RouterRequest(context, uri, navigationCallback));
            if (!handled) {
                // Unhandled links are shown in the web view
                Logger.log("RouterHelper", "Handler is false");
                Postcard webPostcard = ARouter.getInstance().build(String.valueOf("/common/webview/XWebViewActivity"));
                if (!TextUtils.isEmpty(title)) {
                    webPostcard.withString("title", title);
                }
                webPostcard.withBoolean("HIND_TITLE", hideTitle);
                webPostcard.withString("url", uri.toString());
                // Request code -1 starts the web view without expecting a result.
                ARouter.getInstance().navigation(context, webPostcard, -1, navigationCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return handled;
    }

    /**
     * An empty title makes openUri skip the title extra.
     */
    public static boolean openUriWithoutTitle(Uri uri, Context context, NavigationCallback navigationCallback) {
        boolean openUriWithTitle = openUriWithTitle(uri, "", context, navigationCallback);
        return openUriWithTitle;
    }
}

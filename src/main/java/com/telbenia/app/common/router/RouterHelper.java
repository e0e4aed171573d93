package com.telbenia.app.common.router;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.alibaba.android.arouter.b.c_2;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.router.RouterRequest;
import com.dalvenix.core.router.UriRouter;
import com.dalvenix.core.service.ServiceHelper;

public class RouterHelper {
    public static boolean openUriWithTitle(Uri uri, String title, Context context, com.alibaba.android.arouter.d.a.b_2 navigationCallback) {
        boolean openUri = openUri(uri, title, false, context, navigationCallback);
        return openUri;
    }

    public static boolean openUri(Uri uri, String title, boolean hideTitle, Context context, com.alibaba.android.arouter.d.a.b_2 navigationCallback) {
        Logger.logFormat("RouterHelper", "uri=%s", uri.toString());
        boolean handled = false;
        try {
            if (!TextUtils.isEmpty(ServiceHelper.getService(UserServiceApi.class).getUserSession().getSessionKey())) {
                try {
                    // The hall is opened first when it is not on the activity stack yet
                    com.alibaba.android.arouter.d.a_2 hallPostcard = com.alibaba.android.arouter.e.a_2.a().a(String.valueOf("/hall/HallActivity"));
                    c_2.a(hallPostcard);
                    if (!BaseApp.gStack.contains(hallPostcard.q())) {
                        com.alibaba.android.arouter.e.a_2.a().a(String.valueOf("/hall/HallActivity")).j();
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
                com.alibaba.android.arouter.d.a_2 webPostcard = com.alibaba.android.arouter.e.a_2.a().a(String.valueOf("/common/webview/XWebViewActivity"));
                if (!TextUtils.isEmpty(title)) {
                    webPostcard.a("title", title);
                }
                webPostcard.a("HIND_TITLE", hideTitle);
                webPostcard.a("url", uri.toString());
                com.alibaba.android.arouter.e.a_2.a().a(context, webPostcard, -1, navigationCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return handled;
    }

    public static boolean openUriWithoutTitle(Uri uri, Context context, com.alibaba.android.arouter.d.a.b_2 navigationCallback) {
        boolean openUriWithTitle = openUriWithTitle(uri, "", context, navigationCallback);
        return openUriWithTitle;
    }
}

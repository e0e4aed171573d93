/*
 * Routes links to the in-app web view activity, passing title, url, content, share data and
 * thumbnail from the query, or closes the current screen when the link asks for a refresh.
 */
package com.telbenia.app.webview;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.UriUtils;
import com.dalvenix.core.router.action.RouterAction;
import com.dalvenix.core.router.RouterRequest;

public class WebViewRouter extends RouterAction {
    @Override
    public void navigate(RouterRequest request) {
        // Only isrefresh=1 counts as a refresh: the calling activity is finished and no navigation
        // happens, while isrefresh=0 or any other value opens the web view. With a non-activity
        // context, a refresh link does nothing.
        boolean isRefresh = UriUtils.getInt(request.getUri(), "isrefresh") == 1;
        if (!isRefresh) {
            super.navigate(request);
        } else {
            Context context = request.getContext();
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }

    @Override
    protected String mapPath(String path) {
        return "/common/webview/XWebViewActivity";
    }

    @Override
    protected void applyParams(Postcard postcard, Uri uri) {
        postcard.withString("title", UriUtils.getString(uri, "title"));
        postcard.withString("url", UriUtils.getString(uri, "url"));
        postcard.withString("content", UriUtils.getString(uri, "content"));
        postcard.withString("shareUrl", UriUtils.getString(uri, "shareurl"));
        postcard.withString("shareTitle", UriUtils.getString(uri, "sharetitle"));
        // The query key "share" maps to the shareType extra, while every other extra here takes
        // its name from a query key of the same letters.
        postcard.withString("shareType", UriUtils.getString(uri, "share"));
        postcard.withString("thumb", UriUtils.getString(uri, "thumb"));
    }
}

/*
 * Opens the shared web view screen and always loads the withdraw-income URL from WebUrlProvider,
 * ignoring the request's own URI.
 */
package com.telbenia.app.user.router;

import android.net.Uri;

import com.telbenia.telbenia.service.app.config.WebUrlProvider;
import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.router.action.RouterAction;

/**
 * <p>
 * 收益页面跳转
 */
public final class WebViewRouter extends RouterAction {

    @Override
    protected String mapPath(String path) {
        return "/common/webview/XWebViewActivity";
    }

    @Override
    protected void applyParams(Postcard postcard, Uri uri) {
        // A null postcard simply gets no url extra instead of throwing.
        if (postcard != null) {
            postcard.withString("url", WebUrlProvider.getWithdrawIncomeUrl());
        }
    }

}

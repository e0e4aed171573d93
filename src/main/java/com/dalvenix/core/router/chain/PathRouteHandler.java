/*
 * Sends URIs whose text starts with "/" to ARouter as a path, then always passes the request on,
 * so its result is the next handler's.
 */
package com.dalvenix.core.router.chain;

import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.router.RouterRequest;

/**
 * path的router
 */
public class PathRouteHandler extends RouteHandler {

    @Override
    public boolean handle(RouterRequest request) {
        Uri uri = request.getUri();
        if (uri != null && uri.toString().startsWith("/")) {
            ARouter.getInstance().build(uri.toString()).navigation(request.getContext());
        }
        return proceedNext(request);
    }
}

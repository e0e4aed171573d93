/*
 * Static entry point for Uri routing. init stores the scheme and host and builds a two-link
 * handler chain, and route passes each request into that chain. init must run before route.
 */
package com.dalvenix.core.router;

import android.net.Uri;

import com.dalvenix.core.log.Logger;
import com.dalvenix.core.router.chain.ActionRouteHandler;
import com.dalvenix.core.router.chain.PathRouteHandler;
import com.dalvenix.core.router.chain.RouteHandler;

/**
 * uri路由跳转调用
 */

public class UriRouter {
    public static String scheme = "";
    public static String host = "";

    private static RouteHandler router;

    /**
     * router设置
     *
     * @param scheme 协议
     * @param host   host
     */
    public static void init(String scheme, String host) {
        UriRouter.scheme = scheme;
        UriRouter.host = host;
        router = new ActionRouteHandler();
        // ActionRouteHandler heads the chain, with PathRouteHandler set as its next link.
        router.setNext(new PathRouteHandler());
    }

    /**
     * 路由
     */
    public synchronized static boolean route(RouterRequest req) {
        if (req == null || Uri.EMPTY.equals(req.getUri())) {
            Logger.error("UriRouter", "navigation null");
            return false;
        }
        return router.handle(req);
    }


}

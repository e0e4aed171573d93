/*
 * Resolves a router path from the request URI, builds a RouterAction for it and runs it. When no
 * path, no action or a failing action results, the request passes to the next handler in the
 * chain.
 */
package com.dalvenix.core.router.chain;

import android.text.TextUtils;

import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.router.RouterRequest;
import com.dalvenix.core.router.UriUtils;
import com.dalvenix.core.router.action.RouterAction;
import com.dalvenix.core.router.action.RouterActionFactory;

public class ActionRouteHandler extends RouteHandler {
    @Override
    public boolean handle(RouterRequest request) {
        Logger.info("UriRouter", "navigation %s", request);
        String action = null;
        // With a null URI or one without a scheme, action stays null and is still handed to the
        // factory.
        if (request.getUri() != null && !TextUtils.isEmpty(request.getUri().getScheme())) {
            action = UriUtils.getRouterPath(request.getUri());
            if (TextUtils.isEmpty(action)) {
                return proceedNext(request);
            }
        }
        Logger.info("UriRouter", "handle action:%s", action);
        RouterAction routerAction = RouterActionFactory.createAction(action);
        if (routerAction != null) {
            try {
                routerAction.navigate(request);
                return true;
            } catch (Exception e) {
                // After CoreEvents.crashIfDebug returns, control falls through to proceedNext
                // below.
                CoreEvents.crashIfDebug(e, "router exception");
            }
        } else {
            Logger.warn("UriRouter", "Cannot handle action");
        }
        return proceedNext(request);
    }
}

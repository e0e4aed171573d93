/*
 * Base of a singly linked handler chain. setNext returns its argument so links can be chained, as
 * a.setNext(b).setNext(c), and proceedNext returns false past the last handler.
 */
package com.dalvenix.core.router.chain;

import com.dalvenix.core.router.RouterRequest;

/**
 * <p>
 * 责任链
 */
public abstract class RouteHandler {
    public RouteHandler next;

    public RouteHandler setNext(RouteHandler nextHandler) {
        next = nextHandler;
        return next;
    }

    protected boolean proceedNext(RouterRequest request) {
        if (next != null) {
            return next.handle(request);
        }
        return false;
    }

    public abstract boolean handle(RouterRequest request);
}

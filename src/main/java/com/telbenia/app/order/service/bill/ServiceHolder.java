/*
 * Holds an order session and a handler that are set from outside, and registers each new instance
 * with CoreEvents when it is constructed.
 */
package com.telbenia.app.order.service.bill;

import com.telbenia.app.order.service.OrderSessionImpl;
import com.dalvenix.core.CoreEvents;
import com.dalvenix.core.util.SafeHandler;

public class ServiceHolder {
    private SafeHandler listener;
    protected OrderSessionImpl service;

    /**
     * Registration runs before any setter can be called, so service and listener are still null at
     * that point.
     */
    public ServiceHolder() {
        CoreEvents.register(this);
    }

    public void setService(OrderSessionImpl service) {
        this.service = service;
    }

    public void setListener(SafeHandler listener) {
        this.listener = listener;
    }

    public SafeHandler getListener() {
        return this.listener;
    }
}

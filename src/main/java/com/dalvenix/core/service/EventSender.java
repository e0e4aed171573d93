/*
 * Delivery hook for BaseService events; the default forwards to CoreEvents.post.
 */
package com.dalvenix.core.service;

public interface EventSender
{
    public void send(Object event);
}

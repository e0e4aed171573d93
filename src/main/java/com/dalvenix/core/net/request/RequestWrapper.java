/*
 * Holds one response value in a final public field set only by the constructor.
 */
package com.dalvenix.core.net.request;

/**
 * Request 包装
 */

public abstract class RequestWrapper<Rsp>
{
    public final Rsp value;

    public RequestWrapper(Rsp value)
    {
        this.value = value;
    }
}

/*
 * Receiver for log events at a level and tag, with overloads that add an error code, an error
 * object, or an API call with its cache policy.
 */
package com.dalvenix.core.intercept;

import com.dalvenix.core.http2.CachePolicy;

public interface LogListener {
    public void log(int level, String tag, String message);
    public void log(int level, String tag, String message, int errorCode, boolean intercept);
    public void log(int level, String tag, String message, Object  errMsg, boolean intercept);
    public void log(int level, String tag, String message, Object  apiCall, CachePolicy cache);
}

package com.lansabex.bridge.type;

/**
 * The value of a script run through JSCompileExecutor; error is null when it ran.
 */
public interface JSReturnCallback {
    void returnCallback(Object value, JSError error);
}

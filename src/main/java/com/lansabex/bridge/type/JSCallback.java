package com.lansabex.bridge.type;

/**
 * The callback id a page passes with a call; JSBridge.callbackJS answers to it.
 */
public class JSCallback {
    private final String mCallbackId;

    public JSCallback(String callbackId) {
        mCallbackId = callbackId;
    }

    public String getCallbackId() {
        return mCallbackId;
    }

    @Override
    public String toString() {
        return mCallbackId;
    }
}

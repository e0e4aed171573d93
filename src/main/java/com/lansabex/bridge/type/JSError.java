package com.lansabex.bridge.type;

/**
 * Why a script run through JSCompileExecutor gave no value.
 */
public class JSError {
    private final String mMessage;

    public JSError(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

    @Override
    public String toString() {
        return mMessage;
    }
}

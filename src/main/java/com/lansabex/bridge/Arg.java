package com.lansabex.bridge;

/**
 * One named argument of a bridge call, with the type it is handed on as.
 */
public class Arg {
    private final String mArgName;
    private final Object mValue;
    private final Class<?> mType;

    public Arg(String argName, Object value) {
        this(argName, value, value == null ? Object.class : value.getClass());
    }

    public Arg(String argName, Object value, Class<?> type) {
        mArgName = argName;
        mValue = value;
        mType = type;
    }

    public String getArgName() {
        return mArgName;
    }

    public Object getValue() {
        return mValue;
    }

    public Class<?> getType() {
        return mType;
    }

    @Override
    public String toString() {
        return mArgName + "=" + mValue;
    }
}

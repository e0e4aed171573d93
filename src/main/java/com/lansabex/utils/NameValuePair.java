/*
 * Immutable pair whose name and value are fixed in the constructor and returned unchanged, nulls
 * included.
 */
package com.lansabex.utils;

/**
 * One named argument of a bridge call.
 */
public class NameValuePair {
    private final String name;
    private final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}

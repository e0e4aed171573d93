package com.lansabex.bridge.type;

import org.json.JSONObject;

/**
 * Stands for a JavaScript null among a call's arguments.
 */
public class JSNull {

    public static boolean isNull(Object value) {
        return value == null || value == JSONObject.NULL || value instanceof JSNull;
    }

    @Override
    public String toString() {
        return "null";
    }
}

/*
 * All calls use one static Gson, which can be shared between threads. The Type overloads keep
 * generic arguments such as a List of some class, which a Class loses.
 */
package com.dalsarel.http.internal;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON to and from objects, through one shared Gson.
 */
public class Convert {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static String toJson(Object object, Type type) {
        return GSON.toJson(object, type);
    }
}

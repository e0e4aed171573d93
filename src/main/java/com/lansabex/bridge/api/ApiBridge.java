/*
 * Parses a page message with HClassParser, finds the class registered under its name, and calls
 * that class's public static method taking (HWebView, ArgList) by reflection. The method's return
 * value goes back as text, and each failure goes back as a JSON object with an "error" field.
 */
package com.lansabex.bridge.api;

import com.lansabex.bridge.ArgList;
import com.lansabex.bridge.HClassParser;
import com.lansabex.bridge.JSBridge;
import com.lansabex.utils.HLog;
import com.lansabex.widget.HWebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Hands a page's call (the prompt message {"clz","method","args"}) to the static method
 * clz.method(HWebView, ArgList) of a class registered with JSBridge.
 */
public class ApiBridge {

    public static String callNative(HWebView webView, String message) {
        HClassParser parser = new HClassParser(message);
        Class<?> clz = JSBridge.getClient(parser.getJSClzName());
        if (clz == null) {
            return error("no client " + parser.getJSClzName());
        }
        try {
            // getMethod finds only public methods with exactly these parameter types.
            Method method = clz.getMethod(parser.getJSMethodName(), HWebView.class, ArgList.class);
            if (!Modifier.isStatic(method.getModifiers())) {
                return error("not static " + parser.getJSMethodName());
            }
            // The receiver is null because only static methods reach this line; a null result
            // becomes "".
            Object ret = method.invoke(null, webView, parser.getArgList());
            return ret == null ? "" : ret.toString();
        } catch (NoSuchMethodException e) {
            return error("no method " + parser.getJSMethodName());
        } catch (Exception e) {
            HLog.e(e);
            // An exception thrown by the method itself arrives wrapped, so its cause is reported
            // in place of the wrapper.
            return error(String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
    }

    private static String error(String msg) {
        try {
            return new JSONObject().put("error", msg).toString();
        } catch (Exception e) {
            return "";
        }
    }
}

/*
 * Null and zero-length text both count as empty, and isNotEmpty is simply the negation.
 */
package com.lansabex.utils;

/**
 * Empty checks that take null.
 */
public class TextUtil {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }
}

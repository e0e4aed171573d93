/*
 * Null-tolerant string helpers. Emptiness and equality checks accept null, the number parsers turn
 * null or unparsable input into 0, and the password check counts character classes. Every method
 * is static and stands alone; the two-argument equals, isEqual and isEquals all delegate to
 * TextUtils.equals.
 */
package com.dalvenix.core.util;

import android.text.TextUtils;

import java.util.Collection;

/**
 * String helpers: empty checks and comparisons that take null, number parsing that yields 0 on
 * bad input, joining and password rules.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    public static boolean equals(String a, String b, boolean ignoreCase) {
        if (a == null || b == null) {
            // With either side null, this is true only when both are null, because a reference
            // comparison of null with a non-null string is false.
            return a == b;
        }
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isEquals(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static long toLong(Object value) {
        if (value == null) {
            return 0;
        }
        try {
            // The value is trimmed first, so " 42 " gives 42; a decimal such as "4.5" or a number
            // outside the long range throws and yields 0.
            return Long.parseLong(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int toInt(Object value) {
        if (value == null) {
            return 0;
        }
        try {
            // Works like toLong but within the int range: "3000000000" overflows and yields 0, not
            // a wrapped value.
            return Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Joins the items with ",". */
    public static String join(Collection<?> items) {
        return items == null ? "" : TextUtils.join(",", items);
    }

    public static String replace(String text, String target, String replacement) {
        if (text == null || target == null || replacement == null) {
            // Any null argument leaves the text unchanged, so null text comes back as null.
            return text;
        }
        return text.replace(target, replacement);
    }

    /** 6 to 20 characters of at least two kinds: letters, digits, other symbols. */
    public static boolean isValidPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 20) {
            return false;
        }
        boolean letter = false, digit = false, other = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (Character.isLetter(c)) {
                letter = true;
            } else if (Character.isDigit(c)) {
                digit = true;
            } else {
                other = true;
            }
        }
        // Counts the character classes seen: "abcdef" has one and fails, "abc123" has two and
        // passes, and a space or punctuation mark counts as other.
        return (letter ? 1 : 0) + (digit ? 1 : 0) + (other ? 1 : 0) >= 2;
    }
}

/*
 * Measures and truncates strings by display width. Printable ASCII (space through tilde) counts as
 * half a unit and every other char as one. getDisplayLength floors the sum, getDisplayWidth keeps
 * the fraction, and ellipsize uses that width to decide whether and where to cut.
 */
package com.telbenia.app.common.util;

import android.text.TextUtils;

/**
 * 作用：字符串工具类
 */
public class StringUtil {

    private static boolean isPrintableAscii(final char c) {
        final int asciiFirst = 0x20;
        final int asciiLast = 0x7e;
        return (c >= asciiFirst && c <= asciiLast);
    }

    /*
     * 获取字符串的显示长度：ascii字符算半个字符，结果向下取整
     */
    public static int getDisplayLength(final String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }

        float len = 0.0f;
        char[] ary = text.toCharArray();
        for (char anAry : ary) {
            len += isPrintableAscii(anAry) ? 0.5f : 1.0f;
        }
        // For example, "ab中" gives 0.5+0.5+1=2.0, so 2, while "abc" gives 1.5, so 1.
        return (int) Math.floor(len);
    }

    /**
     * 获取字符串显示长度，ascii算半个字符
     */
    public static float getDisplayWidth(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        char[] ary = text.toCharArray();
        float width = 0;

        for (char anAry : ary) {
            width += isPrintableAscii(anAry) ? 0.5F : 1.0F;
        }

        return width;
    }

    /**
     * 取个字符串最近的省略号
     */
    public static String ellipsize(String text, int width) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }

        float displayWidth = getDisplayWidth(text);
        if (displayWidth <= width) {
            return text;
        }

        try {
            char[] ary = text.toCharArray();
            float words = 0;
            int index = 0;
            // Counting in half units (1 per ASCII char, 2 per other char) keeps the comparison in
            // whole numbers. For "abcdef" with width 2, the count reaches 4 at 'd' (i=3), which
            // gives "abcd...". The break always happens here, because the total already exceeds
            // width*2.
            for (int i = 0; i < ary.length; i++) {
                words += isPrintableAscii(ary[i]) ? 1 : 2;
                if (words >= (width * 2)) {
                    index = i;
                    break;
                }
            }

            return text.substring(0, index + 1) + "...";
        } catch (Exception e) {
            e.printStackTrace();
            return text;
        }
    }

}

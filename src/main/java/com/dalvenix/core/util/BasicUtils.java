package com.dalvenix.core.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 基础操作
 */
public class BasicUtils {

    /**
     * 将{@code value}限定在 {@code min} 和 {@code max} 中间
     */
    public static int clamp(int value, int min, int max) {
        // If min > max, the result is always max; for example, clamp(5, 10, 3) returns 3.
        return Math.min(Math.max(min, value), max);
    }

    /**
     * 判空
     *
     * @param collection 集合
     * @return 集合是否为空
     */
    public static boolean isEmptyCollection(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * 判断数组是否为空
     *
     * @param arrays 数组
     * @param <T>    数组元素类型
     * @return 数组是否为空
     */
    public static <T> boolean isEmptyArray(T arrays[]) {
        return arrays == null || arrays.length == 0;
    }

    /**
     * 判空
     *
     * @param text 文本
     * @return 文本是否为空
     */
    public static boolean isEmptyText(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * 返回 {@code text} 的长度，当{@code text} 为 null时返回 0.
     *
     * @param text 文本
     * @return 文本长度
     */
    public static int getLength(CharSequence text) {
        return text == null ? 0 : text.length();
    }

    /**
     * 安全获取长度, 为 null 时返回 0
     *
     * @param in 原字符串
     * @return 长度
     */
    public static int getSafeLength(CharSequence in) {
        return getLength(in);
    }

    /**
     * 按照限定长度截取字符串
     *
     * @param len   截取长度
     * @param value 原始字符串
     * @return 截取后的字符串
     */
    public static String truncate(int len, String value) {
        // A negative len gives "", and a len past the end gives the whole string; for example,
        // truncate(3, "abcdef") returns "abc". A null value throws on substring.
        return value.substring(0, clamp(len, 0, getSafeLength(value)));
    }

    /**
     * 将集合转换为非空集合
     *
     * @param cs   原始集合
     * @param <E>  集合中元素类型
     * @return 输出集合
     */
    public static <E> List<E> toNonNullList(Collection<? extends E> cs) {
        // The result is always a new mutable list, never the caller's collection.
        return isEmptyCollection(cs) ? new ArrayList<E>() : new ArrayList<E>(cs);
    }
}

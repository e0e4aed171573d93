/*
 * Formats counts in three ranges: plain text up to 999, thousands with a k suffix up to 9999, and
 * ten-thousands with a w suffix above that. Values are truncated to one decimal.
 */
package com.telbenia.app.room.util;

/**
 * 数量格式化 单例类
 *
 * <p>
 * 对数量进行 k 、w 单位的格式化
 */

public final class NumberFormatter {
    public static final NumberFormatter INSTANCE;

    private NumberFormatter() {

    }

    /**
     * 格式化数字
     *
     * @param count - "未格式化前的数量"
     * @return 格式化后的字符串
     */
    public final String format(long count) {
        String result;
        if (0 <= count && 999 >= count) {
            result = String.valueOf(count);
        } else if (1000 <= count && 9999 >= count) {
            // Whole multiples drop the decimal, but truncation can still produce ".0": 1000 gives
            // "1k", 1050 gives floor(10.5)/10 = 1.0 and so "1.0k", and 1999 gives "1.9k".
            if (count % 1000 == 0L) {
                result = count / 1000 + "k";
            } else {
                result = Math.floor((double) count / 1000 * 10) / 10 + "k";
            }
        } else {
            // For example, 12345 gives floor(12.345)/10 = 1.2 and so "1.2w". Negative counts also
            // land in this branch, and -5 gives "-0.1w".
            if (count % 10000 == 0L) {
                result = count / 10000 + "w";
            } else {
                result = Math.floor((double) count / 10000 * 10) / 10 + "w";
            }
        }
        return result;
    }

    static {
        NumberFormatter formatter = new NumberFormatter();
        INSTANCE = formatter;
    }
}

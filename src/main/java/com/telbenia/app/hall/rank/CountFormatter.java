/*
 * Turns a non-negative count into a short label: 0 to 999 as is, 1000 to 9999 in thousands with a
 * k, and larger values in ten-thousands with a w. The shared INSTANCE is the only object, since
 * the constructor is private.
 */
package com.telbenia.app.hall.rank;

/**
 * Formats a count with a "k" (thousand) or "w" (ten thousand) suffix, truncated to one decimal.
 */
public final class CountFormatter {
    public static final CountFormatter INSTANCE;

    public final String format(long count) {
        String result;
        if (999 >= count && 0L <= count) {
            result = String.valueOf(count);
        } else if (1000L <= count && 9999 >= count) {
            if (count % (long) 1000 == 0L) {
                result = count / 1000L + "k";
            } else {
                // Truncates to one decimal: 1234 gives 1.234, then 12.34, then 12, then 1.2k, and
                // 1050 gives 1.0k.
                double value = (double) count / 1000.0D;
                double factor = (double) 10;
                double scaled = value * factor;
                value = Math.floor(scaled);
                value /= factor;
                result = value + "k";
            }
        } else if (count % 10000L == 0L) {
            result = count / 10000L + "w";
        } else {
            double value = ((double) count / 10000.0D);
            double factor = (double) 10;
            value *= factor;
            value = Math.floor(value);
            value /= factor;
            result = value + "w";
        }
        return result;
    }

    private CountFormatter() {
    }

    static {
        CountFormatter instance = new CountFormatter();
        INSTANCE = instance;
    }
}

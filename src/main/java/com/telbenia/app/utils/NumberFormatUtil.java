/*
 * Turns counts into short display strings with unit suffixes; each call creates its own
 * DecimalFormat, which uses the default locale's symbols.
 */
package com.telbenia.app.utils;

import java.text.DecimalFormat;

public final class NumberFormatUtil {

    public static final NumberFormatUtil INSTANCE = new NumberFormatUtil();

    private NumberFormatUtil() {
    }

    /**
     * 0–999 print as they are. 1,000–9,999 are divided by 1,000 with suffix "k": 2000 → "2k", 1500
     * → "1.5k". Everything else, negatives included, is divided by 10,000 with "w": 30000 → "3w",
     * 25000 → "2.5w".
     */
    public final String formatCount(long score) {
        String countDesc;
        long threshold = 999;
        if (0 <= score && threshold >= score) {
            countDesc = String.valueOf(score);
        } else {
            threshold = 1000;
            if (threshold <= score && 9999 >= score) {
                if (score % threshold == 0L) {
                    countDesc = String.valueOf(score / threshold) + "k";
                } else {
                    DecimalFormat format = new DecimalFormat("0.0");
                    countDesc = format.format((double) score / (double) threshold) + "k";
                }
            } else {
                if (score % 10000 == 0L) {
                    countDesc = String.valueOf(score / 10000) + "w";
                } else {
                    DecimalFormat format = new DecimalFormat("0.0");
                    countDesc = format.format((double) score / (double) 10000) + "w";
                }
            }
        }
        return countDesc;
    }

    /**
     * Always shows two decimals: 500 → "500.00", 1500 → "1.50K", 25000 → "2.50W", 1200000 →
     * "1.20M". Values below 1,000, negatives included, take the plain branch.
     */
    public final String formatNumberShort(long score) {
        String shortDesc;
        DecimalFormat format = new DecimalFormat("0.00");            // 设置精确到小数点后2位
        if (score >= 1000) {
            if (score >= 1000000) {
                shortDesc = format.format((double) score / (double) 1000000) + "M";
            } else if (score >= 10000) {
                shortDesc = format.format((double) score / (double) 10000) + "W";
            } else {
                shortDesc = format.format((double) score / (double) 1000) + "K";
            }
        } else {
            shortDesc = format.format((double) score);
        }
        return shortDesc;
    }

}

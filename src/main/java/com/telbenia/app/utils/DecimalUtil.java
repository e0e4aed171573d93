/*
 * Rounds doubles through BigDecimal: divide2 divides to a fixed number of decimal places with
 * half-up rounding, and round reuses it by dividing by 1.
 */
package com.telbenia.app.utils;

import java.math.BigDecimal;

public class DecimalUtil {

    /**
     * 描述:精确除法运算， 并设置保留小数点方式
     */
    public static double divide2(double dividend, double divisor, int precision) throws IllegalAccessException {

        if (precision < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        BigDecimal dividendDecimal = BigDecimal.valueOf(dividend);
        BigDecimal divisorDecimal = BigDecimal.valueOf(divisor);
        // valueOf takes each double's shortest decimal string, so round(2.345, 2) works on exactly
        // 2.345 and gives 2.35; a zero divisor makes divide throw ArithmeticException.
        return dividendDecimal.divide(divisorDecimal, precision, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /*
     * 描述：执行浮点数的四舍五入
     */
    public static double round(double number, int precision) throws IllegalAccessException {
        return DecimalUtil.divide2(number, 1, precision);
    }
}

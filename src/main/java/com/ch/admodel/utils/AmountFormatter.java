/*
 * Turns a double into a short decimal string for display.
 */
package com.ch.admodel.utils;

import java.math.BigDecimal;

/**
 * Formats money amounts: rounded to two decimals, without trailing zeros, so 12.50 gives "12.5"
 * and 3.00 gives "3". Float arguments widen to double.
 */
public class AmountFormatter {

    public static String format(double amount) {
        // Parsing the decimal string keeps the digits as shown, so 2.345 rounds half up to 2.35.
        // NaN or infinity throw NumberFormatException.
        BigDecimal value = new BigDecimal(String.valueOf(amount)).setScale(2, BigDecimal.ROUND_HALF_UP);
        // toPlainString keeps 100 as "100", where stripTrailingZeros alone would give 1E+2.
        return value.stripTrailingZeros().toPlainString();
    }
}

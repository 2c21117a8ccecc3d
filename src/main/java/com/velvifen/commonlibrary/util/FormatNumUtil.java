/*
 * Drops trailing zeros without exponent form: "12.50" gives "12.5", and "100.00" gives "100".
 */
package com.velvifen.commonlibrary.util;

import java.math.BigDecimal;

public class FormatNumUtil {

    public static String formatString(String number) {
        return new BigDecimal(number).stripTrailingZeros().toPlainString();
    }
}

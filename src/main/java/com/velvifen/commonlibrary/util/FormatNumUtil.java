package com.velvifen.commonlibrary.util;

import java.math.BigDecimal;

public class FormatNumUtil {

    /** A number's text without trailing zeros: "6.0" -> "6", "0.50" -> "0.5". */
    public static String formatString(String number) {
        return new BigDecimal(number).stripTrailingZeros().toPlainString();
    }
}

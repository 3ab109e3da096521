/*
 * Rounds half up to two decimals from the double's shortest decimal form, so 2.675 gives "2.68".
 */
package com.caltara.base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DoubleUtils {
    public static String decimals2(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}

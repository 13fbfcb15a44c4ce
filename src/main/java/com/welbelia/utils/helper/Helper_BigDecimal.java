package com.welbelia.utils.helper;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Helper_BigDecimal {

    /** The amount with two decimals, e.g. "12.50". */
    public static String getDecimalString(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}

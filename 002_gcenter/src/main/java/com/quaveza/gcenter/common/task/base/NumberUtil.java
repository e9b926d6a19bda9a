package com.quaveza.gcenter.common.task.base;

import java.math.BigDecimal;

public class NumberUtil {
    /** At most `digits` decimals, trailing zeros dropped: 1.50 gives "1.5", 2.0 gives "2". */
    public static String prettyPrintFloat(float value, int digits) {
        BigDecimal decimal = new BigDecimal(Float.toString(value)).setScale(digits, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        return decimal.scale() < 0 ? decimal.setScale(0).toPlainString() : decimal.toPlainString();
    }
}

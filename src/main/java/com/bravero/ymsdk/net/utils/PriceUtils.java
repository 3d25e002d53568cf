package com.bravero.ymsdk.net.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Prices as shown to the user: two decimals, rounded half up (12.5 -> "12.50").
 */
public class PriceUtils {
    private PriceUtils() {
    }

    public static String formatPrice(double price) {
        return formatPrice(price, false);
    }

    /**
     * With trimZeros a whole amount drops its decimals and trailing zeros go ("12.50" -> "12.5",
     * "12.00" -> "12").
     */
    public static String formatPrice(double price, boolean trimZeros) {
        BigDecimal value = BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP);
        if (trimZeros) {
            value = value.stripTrailingZeros();
            if (value.scale() < 0) {
                value = value.setScale(0);
            }
        }
        return value.toPlainString();
    }
}

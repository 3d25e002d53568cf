package com.bravero.ymsdk.net.utils;

/**
 * Text checks that do not need the Android framework.
 */
public class TextUtils {
    private TextUtils() {
    }

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}

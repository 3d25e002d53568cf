/*
 * Stand-in for httpclientandroidlib's TextUtils: isEmpty tells whether a text is null or has no
 * characters.
 */
package ch.boye.httpclientandroidlib.util;

public final class TextUtils {

    private TextUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}

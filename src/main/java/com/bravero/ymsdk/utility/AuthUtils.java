package com.bravero.ymsdk.utility;

import com.bravero.ymsdk.net.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Hashes the app sends. All md5 values are 32 lowercase hex digits of the UTF-8 bytes.
 * - Password at login: md5(md5(password) + salt), with the salt that get_user_salt returned.
 * - Request sign: every text field of the request except "sign" itself (files left out), sorted
 *   by field name (String order), written as name=value (values as sent, not URL-encoded) and
 *   joined with "&"; the field "sign" is set to the md5 of that string. E.g. fields b=2, a=1 give
 *   sign = md5("a=1&b=2").
 */
public class AuthUtils {
    private AuthUtils() {
    }

    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getEncryptedPwd(String password, String salt) {
        return md5(md5(password) + (salt == null ? "" : salt));
    }

    public static String signString(RequestParams params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> field : new TreeMap<String, String>(params.getUrlParams()).entrySet()) {
            if ("sign".equals(field.getKey())) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(field.getKey()).append('=').append(field.getValue());
        }
        return sb.toString();
    }

    public static void addMd5Sign(RequestParams params) {
        params.put("sign", md5(signString(params)));
    }
}

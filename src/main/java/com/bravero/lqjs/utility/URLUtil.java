/*
 * Turns the query part of a URL into a map from each key to a String[] of its URL-decoded values.
 * parse finds the first '?' and returns null when the URL is null, empty or has none. parseQuery
 * walks the '&'-separated items and returns an empty map for an empty query.
 */
package com.bravero.lqjs.utility;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

public class URLUtil {
    private static HashMap<String, Object> parseQuery(String query, String encode) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        if (query != null && query.length() > 0){
            int offset = 0;
            do{
                // nextOffset is the index just past the next '&', or 0 when there is none, which
                // ends the loop. For "a=1&b=2", the first pass takes "a=1" and sets nextOffset to
                // 4; the second finds no '&' and takes "b=2".
                int nextOffset = query.indexOf('&', offset) + 1;
                String item = nextOffset > 0 ? query.substring(offset, nextOffset - 1) : query.substring(offset);
                // Only the first two pieces are used. "k=v=w" keeps "v"; "k=" and "k" both give an
                // empty value, since split drops trailing empty strings; "=x" gives an empty key.
                String[] values = item.split("=");
                String key = values[0];
                String value = values.length == 1 ? "" : values[1];
                try {
                    // If the encoding is unsupported or the value is malformed, the raw undecoded
                    // value is kept.
                    value = URLDecoder.decode(value, encode);
                } catch (UnsupportedEncodingException ignored) {
                } catch (IllegalArgumentException ignored) {
                }
                String[] arrays;
                // A repeated key grows its array by one, so "t=1&t=2" maps t to ["1","2"].
                if (map.containsKey(key)) {
                    String[] tmp = (String[])map.get(key);
                    int len = tmp.length;
                    arrays = new String[len + 1];
                    System.arraycopy(tmp, 0, arrays, 0, len);
                    arrays[len] = value;
                } else {
                    arrays = new String[1];
                    arrays[0] = value;
                }
                map.put(key, arrays);
                offset = nextOffset;
            } while (offset > 0);
        }

        return map;
    }

    public static HashMap<String, Object> parse(String url) {
        return parse(url, "utf-8");
    }

    public static HashMap<String, Object> parse(String url, String encode) {
        if (url == null || url.length() == 0)
            return null;
        int start = url.indexOf('?');
        if (start == -1) {
            return null;
        }
        // Everything after the first '?' is parsed, including any '#' fragment, which stays
        // attached to the last value.
        return parseQuery(url.substring(start + 1, url.length()), encode);
    }
}

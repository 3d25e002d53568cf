/*
 * Orders users by nickname for a pinyin-sorted list by comparing the names one character at a time
 * through their pinyin, so Chinese and Latin names interleave alphabetically. The static helpers
 * turn one character into a pinyin string, a lowercase letter or "#", and CTOCUtils also uses them
 * to build search spellings. compare stores each pinyin it works out in the user's spelling array
 * at that character's index, which is the same array the keyword search reads.
 */
package com.bravero.lqjs.utility;

import com.bravero.lqjs.net.model.BaseUser;

import java.util.Comparator;
import java.util.Locale;

import net.sourceforge.pinyin4j.PinyinHelper;

public class CTOCUserComparator implements Comparator<BaseUser> {
    /**
     * Chinese characters give the first letter of their first pinyin reading, ASCII letters give
     * themselves in lowercase, and everything else gives "#", including Chinese characters the
     * library has no reading for.
     */
    public static String pinyinprefix(char c) {
        if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {//匹配中文，排除中文的“·”和“ˉ”
            String[] s = PinyinHelper.toHanyuPinyinStringArray(c);
            if (s == null)  return "#";
            return Character.toString(s[0].charAt(0));
        }  else if (c >= 'a' && c <= 'z'){
            return Character.toString(c);
        } else if (c >= 'A' && c <= 'Z'){
            return Character.toString(c).toLowerCase(Locale.US);
        } else {
            return "#";
        }
    }

    /**
     * Same mapping as pinyinprefix but keeps the whole first reading; "#" sorts before every
     * reading and letter because '#' is below 'a'.
     */
    public static String wholepinyin(char c){
        if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {//匹配中文，排除中文的“·”和“ˉ”
            String[] s = PinyinHelper.toHanyuPinyinStringArray(c);
            if (s == null) return "#";
            return s[0];
        } else if (c >= 'a' && c <= 'z') {
            return Character.toString(c);
        } else if (c >= 'A' && c <= 'Z') {
            return Character.toString(c).toLowerCase(Locale.US);
        } else {
            return "#";
        }

    }
    @Override
    public int compare(BaseUser user1, BaseUser user2) {
        assert(user1 != null);
        assert(user2 != null);
        String s1 = getName(user1);
        String s2 = getName(user2);
        if (s1 == null) s1 = "";
        if (s2 == null) s2 = "";
        // Walks both names up to the shorter length. Two characters that differ but share a pinyin
        // (homophones, or 'A' against 'a') fall through to the next position, so ties are settled
        // by length at the end.
        for (int i = 0; i < s1.length() && i < s2.length(); ++i) {
            int i1 = s1.charAt(i);
            int i2 = s2.charAt(i);
            if (Character.isSupplementaryCodePoint(i1) || Character.isSupplementaryCodePoint(i2)) {
                ++i;
            }
            if (i1 != i2) {
                if (Character.isSupplementaryCodePoint(i1) || Character.isSupplementaryCodePoint(i2)) {
                    return i1 - i2; //字典序
                }
                String p1, p2;
                // The pinyin is cached at index i of spelling, which is sized to the name on first
                // use, so later comparisons and searches reuse it instead of asking the library
                // again.
                if (user1.spelling == null || user1.spelling[i] == null) {
                    p1 = wholepinyin((char) i1);
                    if (user1.spelling == null) user1.spelling = new String [s1.length()];
                    user1.spelling[i] = p1;
                } else {
                    p1 = user1.spelling[i];
                }
                if (user2.spelling == null || user2.spelling[i] == null) {
                    p2 = wholepinyin((char) i2);
                    if (user2.spelling == null) user2.spelling = new String[s2.length()];
                    user2.spelling[i] = p2;
                } else {
                    p2 = user2.spelling[i];
                }
                if (p1 == null || p2 == null) return i1 - i2;
                if (!p1.equals(p2)) {
                    // Readings compare as plain strings, so 李 (li) sorts before 刘 (liu).
                    return p1.compareTo(p2);
                }
            }
        }
        // Every shared position tied, so the shorter name comes first: "ab" against "abc" gives 2
        // - 3 = -1.
        return s1.length() - s2.length();
    }

    public String getName(final BaseUser baseUser) {
        return baseUser == null ? null : baseUser.nickname;
    }
}

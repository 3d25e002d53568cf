/*
 * Orders users by nickname, comparing Chinese characters by their pinyin spelling and Latin
 * letters case-insensitively, and falls back to length when one name is a prefix of the other. The
 * spelling for each differing position is cached in each user's spelling array, so comparing
 * mutates the users being compared.
 */
package com.bravero.lqjs.utility;

import com.bravero.lqjs.net.model.BaseUser;

import java.util.Comparator;

import net.sourceforge.pinyin4j.PinyinHelper;

public class UserComparator implements Comparator<BaseUser> {

	/**
	 * Maps one char to a sort key: an ideograph in U+4E00 to U+9FA5 becomes its first pinyin4j
	 * reading, a Latin letter becomes lowercase, and anything else, or an ideograph with no
	 * reading, becomes "#".
	 */
	public static String wholepinyin(char city) {
		String raw = Character.toString(city);
		String reg = "[\\u4E00-\\u9FA5]+";

		if (raw.matches(reg)) {
			String sp[] = PinyinHelper.toHanyuPinyinStringArray(city);
			if (sp == null) {
				return "#";
			} else {
				return sp[0];
			}
		} else if (city >= 'a' && city <= 'z') {
			return Character.toString(city);
		} else if (city >= 'A' && city <= 'Z') {
			return Character.toString(city).toLowerCase();
		} else {
			return "#";
		}
	}

	/**
	 * Same mapping as wholepinyin but keeps only the first letter of the reading.
	 */
	public static String pinyinprefix(char city) {
		String raw = Character.toString(city);
		String reg = "[\\u4E00-\\u9FA5]+";

		if (raw.matches(reg)) {
			String sp[] = PinyinHelper.toHanyuPinyinStringArray(city);
			if (sp == null) {
				return "#";
			} else {
				return Character.toString(sp[0].charAt(0));
			}
		} else if (city >= 'a' && city <= 'z') {
			return Character.toString(city);
		} else if (city >= 'A' && city <= 'Z') {
			return Character.toString(city).toLowerCase();
		} else {
			return "#";
		}
	}

	@Override
	public int compare(BaseUser user1, BaseUser user2) {
		assert (user1 != null);
		assert (user2 != null);

		String n1 = getName(user1);
		String n2 = getName(user2);
		// Null nicknames compare as empty strings, so they sort before any non-empty name.
		if (n1 == null)
			n1 = "";
		if (n2 == null)
			n2 = "";

		for (int i = 0; i < n1.length() && i < n2.length(); ++i) {
			int c1 = n1.charAt(i);
			int c2 = n2.charAt(i);
			if (Character.isSupplementaryCodePoint(c1)
					|| Character.isSupplementaryCodePoint(c2)) {
				i++;
			}

			char r1 = (char) c1;
			char r2 = (char) c2;

			if (r1 != r2) {
				if (Character.isSupplementaryCodePoint(c1)
						|| Character.isSupplementaryCodePoint(c2))
					return c1 - c2;
				String soun1 = null;
				String soun2 = null;

				// The cache is indexed by char position and sized to the nickname's length on
				// first use.
				if (user1.spelling != null && user1.spelling[i] != null)
					soun1 = user1.spelling[i];
				else {
					soun1 = wholepinyin(r1);

					if (user1.spelling == null)
						user1.spelling = new String[n1.length()];
					user1.spelling[i] = soun1;
				}

				if (user2.spelling != null && user2.spelling[i] != null)
					soun2 = user2.spelling[i];
				else {
					soun2 = wholepinyin(r2);

					if (user2.spelling == null)
						user2.spelling = new String[n2.length()];
					user2.spelling[i] = soun2;
				}

				if (soun1 == null || soun2 == null) {
					return c1 - c2;
				} else {
					// Equal spellings, such as "A" against "a" or two characters with the same
					// reading, fall through to the next position.
					if (!soun1.equals(soun2))
						return soun1.compareTo(soun2);
				}
			}
		}

		// Example: "ab" against "abc" match on the shared prefix and give 2 - 3 = -1, so the
		// shorter name sorts first.
		return n1.length() - n2.length();
	}

	public String getName(BaseUser p) {
		return p == null ? null : p.nickname;
	}
}

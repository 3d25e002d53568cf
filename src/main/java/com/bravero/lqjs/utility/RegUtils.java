/*
 * Validates text input against regular expressions. The Pattern fields stay null until initPattern
 * runs, so verifyDesc, verifySingleChar and verifuDescAsy throw NullPointerException if called
 * before it. verifyNumber, verifyPhone and verifyPrice compile their own patterns on each call, so
 * they work without initPattern. verifyDesc accepts a string only if every character belongs to
 * one of the listed character classes.
 */
package com.bravero.lqjs.utility;

import android.text.TextUtils;

import com.bravero.lqjs.thread.WorkingThreadPool;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用于验证正则规则
 * 				调用verifuDescAsy方法，VerifyCallback：true 正则通过 false 正则未通过
 *
 */
public class RegUtils {
	
	public interface VerifyCallback {
		void onComplete(boolean result);
	}
	
	/**
	 * Each field is null until initPattern assigns it.
	 */
	public static Pattern PRICE_REG_P = null;
	public static Pattern CHINESE_REG_P = null;
	public static Pattern ENGLISH_REG_P = null;
	public static Pattern NUMBER_REG_P = null;
	public static Pattern SYMBOLE_REG_P = null;
	public static Pattern SYMBOLC_REG_P = null;
	public static Pattern SPACE_REG_P = null;
	public static Pattern POINT_REG_P = null;
	public static Pattern MINUS_REG_P = null;
	public static Pattern SYMBOLREG_P = null;
	public static Pattern SYMBOLPASS_REG_P = null;
	public static Pattern SYMBOLNICK_REG_P = null;
	public static Pattern SYMBOLMAIL_REG_P = null;
	public static Pattern ENTER_REG_P = null;
	
	
	/**
	 * With matches() the whole string must fit: 1 to 7 digits, then optionally a dot and 1 or 2
	 * digits. "1234567.89" passes, while "12345678", "1." and "1.234" fail.
	 */
	public static final String PRICE_REG = "\\d{1,7}(\\.\\d{1,2})?$";
	public static final String CHINESE_REG = "[\\u4e00-\\u9fa5]";
    public static final String ENGLISH_REG = "[a-zA-Z]";
    public static final String NUMBER_REG = "[0-9]";
    public static final String SYMBOLE_REG = "[~`•!@#$%^*()_+\\-={}|\\[\\]\\\\:\";'?,./&]";
    public static final String SYMBOLC_REG = "[~\u00b7\u2022\uff01@#\uffe5%\u2026\u2026*\uff08\uff09\\\u2014+\\-={}\\|\u3010\u3011\u3001\uff1a\u201c\u201d\uff1b\u2018\u2019\u300a\u300b\uff1f\uff0c\u3002&\uff5e\uff40\uff01\u2022\uff03\uffe5\uff05\u2026\u2026\u2014\uff0a\uff08\uff09\\\u2014\uff0b\\\uff0d\uff1d\uff5b\uff5d\uff5c\uff3b\uff3d\u3001\uff1a\u201c\uff1b\u2018\u201d\u2019\u300a\u300b\uff1f\uff0c\u3002\uff0f\uff06]";//全角和半角符号
    public static final String SPACE_REG = "[\\s]";
    public static final String POINT_REG = "[.]";
    public static final String MINUS_REG = "[-]";
    public static final String SYMBOLREG_REG = "[_@.]";//用于注册长度
    public static final String SYMBOLPASS_REG = "[!@#$%^*()]";//用于密码强度
    public static final String SYMBOLNICK_REG = "[-_()]";//用于昵称长度
    public static final String SYMBOLMAIL_REG = "[@.]";//用于邮箱
    /**
     * Under matches() the number must be exactly eleven ASCII digits, with no plus sign, spaces or
     * dashes.
     */
    public static final String PHONE_REG = "^[0-9]{11}";//电话号码
    public static final String ENTER_REG = "[\\r\\n]";//回车换行
    /**
     * The star also accepts an empty string, which is why verifyNumber rejects empty input before
     * matching.
     */
    public static final String BANK_NUMBER_REG = "^[0-9]*$";//纯数字
	
	public static void initPattern() {
		PRICE_REG_P = Pattern.compile(PRICE_REG);
		CHINESE_REG_P = Pattern.compile(CHINESE_REG);
		ENGLISH_REG_P = Pattern.compile(ENGLISH_REG);
		NUMBER_REG_P = Pattern.compile(NUMBER_REG);
		SYMBOLE_REG_P = Pattern.compile(SYMBOLE_REG);
		SYMBOLC_REG_P = Pattern.compile(SYMBOLC_REG);
		SPACE_REG_P = Pattern.compile(SPACE_REG);
		POINT_REG_P = Pattern.compile(POINT_REG);
		MINUS_REG_P = Pattern.compile(MINUS_REG);
		// This pattern is built from a literal with "+" rather than from SYMBOLREG_REG; for the
		// one-character strings tested in verifySingleChar, both match the same characters.
		SYMBOLREG_P = Pattern.compile("[_@.]+");
		SYMBOLPASS_REG_P = Pattern.compile(SYMBOLPASS_REG);
		SYMBOLNICK_REG_P = Pattern.compile(SYMBOLNICK_REG);
		SYMBOLMAIL_REG_P = Pattern.compile(SYMBOLMAIL_REG);
		ENTER_REG_P = Pattern.compile(ENTER_REG);
	}
	
	
	public static void verifuDescAsy(String src, VerifyCallback verifyCallback) {
		// The check runs on WorkingThreadPool; VerifyDescTask delivers the result to the callback.
		WorkingThreadPool.getInstance().submit(new VerifyDescTask(verifyCallback, src));
	}
	
	public static boolean verifyDesc(String src) {
		boolean isLegal = false;
		// Each char is one UTF-16 code unit, so a character outside the Basic Multilingual Plane
		// is tested as two surrogate halves, and each half matches none of the classes.
		char s[] = src.toCharArray();
    	for (char itemC : s) {
            String temp = "";
            temp += itemC;
        	isLegal = verifySingleChar(temp);
        	if (!isLegal) {
        		return isLegal;
        	}
    	}
    	// An empty src never enters the loop and so counts as legal.
    	return true;
	}
	
	/**
	 * Each pattern is a single-character class tested with matches() on a one-character string,
	 * and the result is their OR. For example, "a" passes through ENGLISH, "7" through NUMBER, and
	 * a tab through SPACE.
	 */
	public static boolean verifySingleChar(String src) {
		boolean b1 = CHINESE_REG_P.matcher(src).matches();
		boolean b2 = ENGLISH_REG_P.matcher(src).matches();
		boolean b3 = SYMBOLE_REG_P.matcher(src).matches();
		boolean b5 = SYMBOLC_REG_P.matcher(src).matches();
		boolean b6 = SPACE_REG_P.matcher(src).matches();
		boolean b7 = POINT_REG_P.matcher(src).matches();
		boolean b8 = MINUS_REG_P.matcher(src).matches();
		boolean b9 = SYMBOLREG_P.matcher(src).matches();
		boolean b10 = SYMBOLPASS_REG_P.matcher(src).matches();
		boolean b11 = SYMBOLNICK_REG_P.matcher(src).matches();
		boolean b12 = SYMBOLMAIL_REG_P.matcher(src).matches();
		boolean b13 = ENTER_REG_P.matcher(src).matches();
		boolean b14 = NUMBER_REG_P.matcher(src).matches();

		return b1 || b2 || b3 || b5 || b6 || b7 
				|| b8 || b9 || b10 || b11 || b12 || b13 || b14;
	}
	
    /**
     * 验证银行卡是否为数字
     */
    public static boolean verifyNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        // The pattern is compiled on each call, so this check does not depend on initPattern.
        Pattern pattern = Pattern.compile(BANK_NUMBER_REG);
        Matcher matcher = pattern.matcher(number);
        boolean rs = matcher.matches();
        return rs;
    }
	
    /**
     * 验证电话号码是否正确
     */
    public static boolean verifyPhone(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }
        Pattern pattern = Pattern.compile(PHONE_REG);
        Matcher matcher = pattern.matcher(phoneNumber);
        boolean rs = matcher.matches();
        return rs;
    }
    
	/**
	 * 验证金额，最多七位整数，支持小数点后两位
	 */
	public static boolean verifyPrice(String price) {
		Pattern pattern = Pattern.compile(PRICE_REG);
		// There is no empty or null check here; null makes Pattern.matcher throw
		// NullPointerException, and "" simply fails to match.
		Matcher matcher = pattern.matcher(price);

		boolean rs = matcher.matches();
		
		return rs;
	}

	/**
	 * A manual check: "sdasd" contains letters, so it prints false.
	 */
	public static void main(String[] args) {
		long startTime = System.currentTimeMillis();
		String tst = "sdasd";
		System.out.print(verifyNumber(tst));
	}
	
}

/*
 * Keeps the push registration state in ConfigUtils under three string keys: the registration id, a
 * flag saying whether it has been uploaded, and the push user account. isPushBinded combines the
 * stored id and the flag, so the binding counts only when both are saved.
 */
package com.bravero.lqjs.utility;

import android.text.TextUtils;

import com.bravero.ymsdk.utility.ConfigUtils;

public class PushUtils {
	
	public static final String MI_PUSH_REG_ID = "mi_push_reg_id";
	public static final String IS_UPLOAD_PUSH_REG_ID = "is_upload_push_reg_id";
	public static final String MI_PUSH_USER_ACCOUNT = "mi_push_user_account";
	
	/**
	 * The id and its upload flag are written together so a newly saved id never inherits an old
	 * flag.
	 */
	public static void savePushRegId(String regId, boolean isUploadBinded) {
		ConfigUtils.putString(MI_PUSH_REG_ID, regId);
		ConfigUtils.putBoolean(IS_UPLOAD_PUSH_REG_ID, isUploadBinded);
	}
	
	public static void savePushUserAccount(String account) {
		ConfigUtils.putString(MI_PUSH_USER_ACCOUNT, account);
	}
	
	public static String getPushRegId() {
		return ConfigUtils.getString(MI_PUSH_REG_ID);
	}
	
	public static String getPushUserAccount() {
		return ConfigUtils.getString(MI_PUSH_USER_ACCOUNT);
	}
	
	public static boolean isPushBinded() {
		String regId = getPushRegId();
		boolean isUploadBinded = isUploadPushRegId();
		// For example, an empty stored id with the flag true gives false; a non-empty id with the
		// flag false also gives false.
		return !TextUtils.isEmpty(regId) && isUploadBinded;
	}
	
	public static boolean isUploadPushRegId() {
		return ConfigUtils.getBoolean(IS_UPLOAD_PUSH_REG_ID);
	}
}

/*
 * Keeps the logged-in session (user, token, private key, account, referee number) in one lazily
 * created instance, mirrored to ConfigUtils string storage under fixed keys. The constructor loads
 * the stored values once. Each setter updates the field and then writes it, but empty values are
 * never written. setCurrentUser persists everything through saveAll. clear wipes the fields and
 * stored keys for everything except the referee number. isLogin needs a user, a user id and a
 * token together.
 */
package com.bravero.lqjs.liequnet.api.login;

import android.text.TextUtils;

import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.lqjs.net.model.User;
import com.bravero.lqjs.net.model.User.LoginPlatform;
import com.bravero.ymsdk.net.GsonManager;
import com.bravero.ymsdk.utility.ConfigUtils;

public class LoginUserManager {
	private static LoginUserManager instance;

	private static final String KEY_ACCOUNT = "com.bravero.ymctoc.net.http.api.login.account_key";
	/**
	 * The account is written only by saveAll, so a value from setAccount stays in memory until
	 * setCurrentUser next runs.
	 */
	private String account;

	// 存储用户信息
	private static final String KEY_USER = "com.bravero.ymctoc.net.http.api.login.user_String";
	private User currentUser;

	// 存储私钥
	private static final String KEY_PRIVATE_KEY = "com.bravero.ymctoc.net.http.api.login.private_key";
	private String privateKey;

    private static final String KEY_USER_REFEREE = "com.bravero.ymctoc.net.http.api.login.referee_key";
	/**
	 * The referee number survives clear, so it is kept across logout and across a failed load.
	 */
	private String userRefereeNum;

	private static final String KEY_TOKEN = "com.bravero.ymctoc.net.http.api.login.user_token";
	private String userToken;

	private LoginUserManager() {
		loadFromConfig();
	}

	/**
	 * Null or empty values are skipped rather than removed, so an older stored value stays in
	 * place.
	 */
	private void saveAll() {
		saveUserToken();
		savePrivateKey();
		if (currentUser != null) {
			ConfigUtils.putString(KEY_USER, GsonManager.getGson().toJson(currentUser));
		}
		if (!TextUtils.isEmpty(account)) {
			ConfigUtils.putString(KEY_ACCOUNT, account);
		}
	}

	private void savePrivateKey() {
		if (!TextUtils.isEmpty(privateKey)) {
			ConfigUtils.putString(KEY_PRIVATE_KEY, privateKey);
		}
	}

	private void saveUserToken() {
		if (!TextUtils.isEmpty(userToken)) {
			ConfigUtils.putString(KEY_TOKEN, userToken);
		}
	}

	private void loadFromConfig() {
		String userInfo = ConfigUtils.getString(KEY_USER);
		try {
			userRefereeNum = ConfigUtils.getString(KEY_USER_REFEREE);
			// Without a stored user only the referee number is loaded, so a saved token or private
			// key alone is ignored at startup. The account is read lazily in getAccount.
			if (TextUtils.isEmpty(userInfo)) {
				return;
			}
			// Malformed user JSON throws here, and the catch clears every stored login entry.
			currentUser = GsonManager.getGson().fromJson(userInfo, User.class);
			privateKey = ConfigUtils.getString(KEY_PRIVATE_KEY);
			userToken = ConfigUtils.getString(KEY_TOKEN);
		} catch (Exception e) {
			// 发生异常时清除所有的登录信息
			clear();
			e.printStackTrace();
		}

	}

	/**
	 * The first call builds the instance, and that construction triggers the one load from
	 * storage.
	 */
	public static LoginUserManager getInstance() {
		if (instance == null) {
			synchronized (LoginUserManager.class) {
				if (instance == null) {
					instance = new LoginUserManager();
				}
			}
		}
		return instance;
	}
	public void clear() {
		currentUser = null;
		userToken = null;
		privateKey = null;
		account = null;
		ConfigUtils.remove(KEY_TOKEN);
		ConfigUtils.remove(KEY_USER);
		ConfigUtils.remove(KEY_PRIVATE_KEY);
		ConfigUtils.remove(KEY_ACCOUNT);
	}
	public String getAccount() {
		// After clear sets the field to null, the next call reads the store again.
		if (account == null) {
			account = ConfigUtils.getString(KEY_ACCOUNT);
		}
		return account;
	}

	public User getCurrentUser() {
		return currentUser;
	}

	public String getCurrentUserId() {
		return currentUser == null ? null : currentUser.getId();
	}

	public String getCurrentUserName() {
		// With no user this returns an empty string, while getCurrentUserId returns null.
		return currentUser == null ? "" : getCurrentUser().nickname;
	}

	public LoginPlatform getLoginPlatform() {
		return currentUser == null ? LoginPlatform.NONE : currentUser.loginPlatform;
	}

	/**
	 * 获取私钥
	 */
	public String getPrivateKey() {
		// The constructor is private and the only instance comes from getInstance, so this reads
		// the same field as this.privateKey.
		return getInstance().privateKey;
	}

	public String getUserRefereeNum() {
		return getInstance().userRefereeNum;
	}

	/**
	 * 获取用户的token
	 *
	 * @return userToken
	 */
	public String getUserToken() {
		return userToken;
	}

	public boolean isBindQQ() {
		return currentUser != null && currentUser.isBindQq;
	}

	public boolean isBindSina() {
		return currentUser != null && currentUser.isBindSina;
	}

	public boolean isBindWEIXIN() {
		return currentUser != null && currentUser.isBindWeixin;
	}

	public boolean isCurrentUser(BaseUser user) {
		return user != null && isCurrentUserId(user.id);
	}

	public boolean isCurrentUserId(String userId) {
		return userId != null && currentUser != null ? userId.equals(currentUser.id) : false;
	}

	/**
	 * A token alone is not enough: at startup with no stored user, the token is never loaded and
	 * this returns false.
	 */
	public boolean isLogin() {
		return getCurrentUser() != null && getCurrentUserId() != null && getUserToken() != null;
	}

	public boolean isSyncContacts() {
		return currentUser != null && currentUser.isSyncContacts;
	}

	public void savaUserRefereeNum() {
		if (!TextUtils.isEmpty(userRefereeNum)) {
			ConfigUtils.putString(KEY_USER_REFEREE, userRefereeNum);
		}
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setCurrentUser(User user) {
		// A user without an id is dropped, and the previous user stays current.
		if(null == user ||  TextUtils.isEmpty(user.getId())){
			return;
		}
			currentUser = user;
			saveAll();
	}

	/**
	 * Stores the server's updated copy of the current user; a copy without an id keeps the
	 * current user's id.
	 */
	public void updateCurrentUser(User user) {
		// If the current id is "42" and the server copy has no id, the copy gets "42" before it is
		// saved. With no current user, the id-less copy is dropped by setCurrentUser.
		if (user != null && currentUser != null && TextUtils.isEmpty(user.getId())) {
			user.setId(currentUser.getId());
		}
		setCurrentUser(user);
	}

	/**
	 * 设置私钥
	 */
	public void setPrivateKey(String privateKey) {
		// Passing null or an empty value clears the field, but the stored key remains because
		// savePrivateKey skips empty values.
		this.privateKey = privateKey;
		savePrivateKey();
	}

	public void setUserRefereeNum(String userRefereeNum) {
		this.userRefereeNum = userRefereeNum;
		savaUserRefereeNum();
	}

	/**
	 * 设置用户的token
	 */
	public void setUserToken(String userToken) {
		// As with the private key, an empty token changes memory only and leaves the stored token
		// in place.
		this.userToken = userToken;
		saveUserToken();
	}
}

/*
 * Describes a registered friend: the user, an alias, when they joined and where they were found;
 * getSource turns that source into display text.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;
import com.bravero.ymsdk.net.utils.TextUtils;

public class CTOCRegisteredFriend extends BaseObject {
	
	private static final long serialVersionUID = -6840008969791018986L;
	
	public long joinAt;
	public String source;
	public BaseUser user;
	public String alias;
	
	public String getAlias() {
		return alias;
	}
	public long getJoinAt() {
		return joinAt;
	}
	/**
	 * Returns the empty string when TextUtils.isEmpty reports the source empty, the phone-contact
	 * label for "mobile", the Weibo-friend label for "sina", and any other value unchanged. So
	 * getSource does not always return what setSource stored.
	 */
	public String getSource() {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        if (source.equals("mobile")) {
            return "手机联系人";
        } else if (source.equals("sina")) {
            return "微博好友";
        } else {
            return source;
        }
	}
	public BaseUser getUser() {
		return user;
	}
	public void setAlias(String alias) {
		this.alias = alias;
	}
	public void setJoinAt(long joinAt) {
		this.joinAt = joinAt;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public void setUser(BaseUser user) {
		this.user = user;
	}
	
	
}

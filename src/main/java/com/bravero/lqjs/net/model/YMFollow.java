/*
 * Pairs a user with an int type code; the public fields and the plain getters and setters reach
 * the same state.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class YMFollow extends BaseObject {

	private static final long serialVersionUID = 9215282650486115823L;
	public BaseUser user;
	public int type;
	public BaseUser getUser() {
		return user;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setUser(BaseUser user) {
		this.user = user;
	}
	

}

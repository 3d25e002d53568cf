/*
 * Records one follow relation: the follower, the followed user, when the relation was created and
 * which FollowingSource it came from.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class CTOCFollowing extends BaseObject {
   
	private static final long serialVersionUID = 3829366049967784386L;
	
	/**
	 * Plain long; this class fixes no unit for it.
	 */
	public long createAt;
	public User follower;
	/**
	 * Private, reached only through getSource and setSource; null until set.
	 */
	private FollowingSource source;
	public User user;

	public enum FollowingSource {
		XIGUA,
		MOBILE,
		SINA
	}
	
	public long getCreateAt() {
		return createAt;
	}
	public User getFollower() {
		return follower;
	}
	public FollowingSource getSource() {
		return source;
	}
	public User getUser() {
		return user;
	}
	public void setCreateAt(long createAt) {
		this.createAt = createAt;
	}
	public void setFollower(User follower) {
		this.follower = follower;
	}
	public void setSource(FollowingSource source) {
		this.source = source;
	}
	public void setUser(User user) {
		this.user = user;
	}
	
	
}

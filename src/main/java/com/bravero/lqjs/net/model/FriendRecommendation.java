/*
 * Describes a suggested friend: the suggested user, the platform they came from and a deprecated
 * join time.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

/**
 * "user": 用户对象, 
 * "platform": "Platfrom SINA | WEIXIN | MOBILE", 
 * "joinAt": 加入时间
 */
public class FriendRecommendation extends BaseObject {

	private static final long serialVersionUID = 3449370296477221023L;
    
    /**
     * 推荐的用户
     */
    public BaseUser user;
    /**
     * 平台: SINA | WEIXIN | MOBILE
     */
    public FriendRecommendationType platform;
    
    /**
     * Only the field is deprecated; its getter and setter are not, so they still read and write it
     * without a warning.
     */
    @Deprecated
    public long joinAt;

	public long getJoinAt() {
		return joinAt;
	}

	public FriendRecommendationType getPlatform() {
		return platform;
	}

	public BaseUser getUser() {
		return user;
	}

	public void setJoinAt(long joinAt) {
		this.joinAt = joinAt;
	}

	public void setPlatform(FriendRecommendationType platform) {
		this.platform = platform;
	}

	public void setUser(BaseUser user) {
		this.user = user;
	}
    
    

	/**
	 * Platforms the suggestion may come from, matching the three values named in the class
	 * comment.
	 */
	public static enum FriendRecommendationType
	{
		SINA,
    
		WEIXIN,
    
		MOBILE;
	}
}

/*
 * Describes one activity item from friends and family: a user, a product, an action kind as free
 * text, and the time of the event. The time is kept in two forms, a deprecated String and the long
 * happenTime, and neither one is filled in from the other.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

/**
 * 亲友新动态实体类
 */
public class GoodsToUser extends BaseObject {
	
	private static final long serialVersionUID = 6597715973197996316L;
	
	/**
     * 推荐动态的商品
     */
    public BaseProduct goods;
    /**
     * 推荐动态的用户
     */
    public BaseUser user;
    
    /**
     * 动态类型
     */
    public String action;
    
    /**
     * 时间
     */
    @Deprecated
    public String time;
    
    /**
     * 发生时间
     */
    public long happenTime;

	public String getAction() {
		return action;
	}

	public BaseProduct getGoods() {
		return goods;
	}

	public long getHappenTime() {
		return happenTime;
	}

	@Deprecated
	public String getTime() {
		return time;
	}

	public BaseUser getUser() {
		return user;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setGoods(BaseProduct goods) {
		this.goods = goods;
	}

	public void setHappenTime(long happenTime) {
		this.happenTime = happenTime;
	}

	@Deprecated
	public void setTime(String time) {
		this.time = time;
	}

	public void setUser(BaseUser user) {
		this.user = user;
	}
    
}

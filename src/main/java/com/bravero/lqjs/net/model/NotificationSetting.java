/*
 * Holds one on/off flag for each notification kind: private messages, comments, friend requests,
 * shipping, bargaining and topics. Each flag is a public boolean with an is-getter and a setter. A
 * new instance has every flag false until it is filled in.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class NotificationSetting extends BaseObject {

    private static final long serialVersionUID = -7784915325711664853L;

	/**
	 * Each flag is a primitive boolean, so a value that was never set reads as false rather than
	 * null.
	 */
	public boolean messaged; // 私信通知
    public boolean comment; // 评论通知
    public boolean addfriend; // 加好友通知
    public boolean deliver; // 发货通知
    public boolean bargain; // 小卖部砍价
    public boolean topic; // 话题

    public boolean isAddfriend() {
		return addfriend;
	}

	public boolean isBargain() {
		return bargain;
	}

	public boolean isComment() {
		return comment;
	}

	public boolean isDeliver() {
		return deliver;
	}

	public boolean isMessaged() {
		return messaged;
	}

	public boolean isTopic() {
		return topic;
	}

	public void setAddfriend(boolean addfriend) {
		this.addfriend = addfriend;
	}

	public void setBargain(boolean bargain) {
		this.bargain = bargain;
	}

	public void setComment(boolean comment) {
		this.comment = comment;
	}

	public void setDeliver(boolean deliver) {
		this.deliver = deliver;
	}

	public void setMessaged(boolean messaged) {
		this.messaged = messaged;
	}

	public void setTopic(boolean topic) {
		this.topic = topic;
	}

}

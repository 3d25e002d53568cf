package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class YMPushMessage extends BaseObject{

	private static final long serialVersionUID = -7036262977287425595L;
	
	/**
	 * 消息定义:类似 ym_ctoc://comment
	 */
	public static final String MESSAGE_SCHEMA = "ym_ctoc";
	
	/**
	 * 曝光
	 */
	public static final String COMMAND_COMMENT = "comment";
	/**
	 * 赞
	 */
	public static final String COMMAND_LIKE = "like";
	/**
	 * 关注
	 */
	public static final String COMMAND_FOLLOW = "follow";
	/**
	 * 私信
	 */
	public static final String COMMAND_PRIVATE_MESSAGE = "private_message";
	/**
	 * @消息通知 
	 */
	public static final String COMMAND_AT = "at";
	/**
	 * 当评论中添加@用户，被@的用户通知
	 */
	public static final String COMMAND_COMMENT_AT = "comment_at";
	/**
	 * 回复用户评论，被回复用户收到通知
	 */
	public static final String COMMAND_REPLY_COMMENT= "reply_comment";
	/**
	 * 被收藏通知
	 */
	public static final String COMMAND_COLLECT = "collect";
	/**
	 * 新的官方信息
	 */
	public static final String COMMAND_SYS_MESSAGE = "sys_msg";

	/**
	 * 标签推送
	 */
	public static final String COMMAND_LINK_SUBJECT = "link_subject";

	/**
	 * 交易消息
	 */
	public static final String COMMAND_TRADE_MESSAGE = "trade_message";

	public static final String COMMAND_NOTIFICATION_MESSAGE = "notification_message";
	
	/**
	 * A free string; nothing here limits it to the COMMAND_ constants.
	 */
	public String command;//command:类型,
	public String target;//target:对象id,
	/**
	 * Stored as text, so a caller that needs a number must parse it and deal with an empty or
	 * non-numeric value.
	 */
	public String count;//count:消息数量,
	public String content;//content:如果非通知消息,含有消息内容

	public String getCommand() {
		return command;
	}

	public String getContent() {
		return content;
	}

	public String getCount() {
		return count;
	}

	public String getTarget() {
		return target;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setTarget(String target) {
		this.target = target;
	}
	
	
}

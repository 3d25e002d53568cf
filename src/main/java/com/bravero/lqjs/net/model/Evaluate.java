/*
 * Holds one review of purchased cart items, with its score, text, image, reviewer, a seller reply
 * and a follow-up review. Status, reply, follow-up text and both of their times are private, so
 * only the accessors reach them, while the other fields are public. Two nested enums carry the
 * wire spellings of reply roles and review states.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

import java.util.ArrayList;

public class Evaluate extends BaseObject {

    public ArrayList<ShoppingCartItem> shoppingCartItems;
    
    public User rateUser;
    
    // 评分
    public int rateType;
    
    // 评分内容
    public String content;
    
    // 附加图片
    public BaseImage image;
    
    // 当前状态
    private EvaluateStatus status;
    
    // 商家回复
    private String reply;
    
    // 补充评价
    private String moreContent;
    
    // 补充评价时间
    private String moreContentTime;
    
    // 商家回复时间
    private String replyTime;
    
    // 创建时间
    public String createTime;

	public String getContent() {
		return content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public BaseImage getImage() {
		return image;
	}


	public String getMoreContent() {
		return moreContent;
	}

	public String getMoreContentTime() {
		return moreContentTime;
	}

	public int getRateType() {
		return rateType;
	}

	public User getRateUser() {
		return rateUser;
	}

	public String getReply() {
		return reply;
	}

	public String getReplyTime() {
		return replyTime;
	}

	public ArrayList<ShoppingCartItem> getShoppingCartItems() {
		return shoppingCartItems;
	}

	public EvaluateStatus getStatus() {
		return status;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setImage(BaseImage image) {
		this.image = image;
	}


	public void setMoreContent(String moreContent) {
		this.moreContent = moreContent;
	}

	public void setMoreContentTime(String moreContentTime) {
		this.moreContentTime = moreContentTime;
	}

	public void setRateType(int rateType) {
		this.rateType = rateType;
	}

	public void setRateUser(User rateUser) {
		this.rateUser = rateUser;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	public void setReplyTime(String replyTime) {
		this.replyTime = replyTime;
	}

	public void setShoppingCartItems(ArrayList<ShoppingCartItem> shoppingCartItems) {
		this.shoppingCartItems = shoppingCartItems;
	}

	public void setStatus(EvaluateStatus status) {
		this.status = status;
	}
    

	/**
	 * toString lower-cases the constant name, so SELLER_REPLY becomes "seller_reply" and
	 * BUYER_REPLY becomes "buyer_reply".
	 */
	public static enum EvaluateReplyStatus
	{
		SELLER_REPLY,
		BUYER_REPLY;
    
		@Override
		public String toString() {
			return name().toLowerCase();
		}
	}

	/**
	 * toString yields the numeric code as text, so SELLER_REPLY_CLOSED prints "6" and not its
	 * name; name() still returns the constant name, and valueOf on the printed code would not find
	 * a constant.
	 */
	public static enum EvaluateStatus
	{
		//买家已评价
		BUYER_RATED(1),
	   
		//卖家回复
		SELLER_REPLIED(2),
		
		//买家已追评
		BUYER_REPLIED(3),
		
		//卖家回复关闭
		SELLER_REPLY_CLOSED(6);

		/**
		 * The codes are 1, 2, 3 and 6; this field is package-private and is set only by the
		 * constructor.
		 */
		int code;

		EvaluateStatus(int code) {
			this.code = code;
		}

		public String toString() {
			return String.valueOf(code);
		}
	}
}

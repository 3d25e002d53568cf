/*
 * Holds one private message between two users, which may carry text, a picture, an audio token, a
 * product, an order, a refund or a system message. A separate transient state tracks the picture's
 * send status, and isSending and isSendingFail read it. Getters and setters only read and assign,
 * apart from the typing noted on them.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class CTOCMessage extends BaseObject {
    private static final long serialVersionUID = -4287620286678649571L;
    
    public long sentAt;
    public BaseUser sender;
    public String content;
    public BaseUser receiver;
    public Product product;
    /**
     * Deprecated string id kept beside the product object; no method here keeps the two in step.
     */
    @Deprecated
    public String productId;
    @Deprecated
    public String orderId;
    public boolean isUnread;
    public Order order;
    /**
     * Starts as PRIVATE_PIC_SUCCESS on construction, so a new message reports neither sending nor
     * failed; because it is transient, it is left out of the serialized form.
     */
    private transient PrivatePicState state = PrivatePicState.PRIVATE_PIC_SUCCESS;

	public BaseImage privateMsgPic;
    public AudioToken privateMsgAudio;
    public String blueContent;
    public SysPrivateMsg sysPrivateMsg;
    public boolean isShowTime;

	public BaseRefund refund;

	public enum PrivatePicState {
		PRIVATE_PIC_SENDING,
		PRIVATE_PIC_SUCCESS,
		PRIVATE_PIC_FAIL;
	}

	public String getBlueContent() {
		return blueContent;
	}

	public String getContent() {
		return content;
	}

	public Order getOrder() {
		return order;
	}

	public String getOrderId() {
		return orderId;
	}

	public AudioToken getPrivateMsgAudio() {
		return privateMsgAudio;
	}

	public BaseImage getPrivateMsgPic() {
		return privateMsgPic;
	}

	/**
	 * Exposed under a different name from the field, state, which setPrivatePicState writes.
	 */
	public PrivatePicState getPrivatePicState() {
        return state;
    }

	/**
	 * Declared to return BaseProduct while the field and setter use Product, so callers see only
	 * the BaseProduct view.
	 */
	public BaseProduct getProduct() {
		return product;
	}

	public String getProductId() {
		return productId;
	}

	public BaseUser getReceiver() {
		return receiver;
	}

	public BaseRefund getRefund() {
		return refund;
	}

	public BaseUser getSender() {
		return sender;
	}

	public long getSentAt() {
		return sentAt;
	}

	public SysPrivateMsg getSysPrivateMsg() {
		return sysPrivateMsg;
	}

	/**
	 * True only for PRIVATE_PIC_SENDING; SUCCESS, FAIL and null all give false.
	 */
	public boolean isSending() {
        return this.state == PrivatePicState.PRIVATE_PIC_SENDING;
    }

    public boolean isSendingFail() {
        return this.state == PrivatePicState.PRIVATE_PIC_FAIL;
    }

	public boolean isShowTime() {
		return isShowTime;
	}

	public boolean isUnread() {
		return isUnread;
	}

	public void setBlueContent(String blueContent) {
		this.blueContent = blueContent;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setOrder(Order order) {
		this.order = order;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setPrivateMsgAudio(AudioToken privateMsgAudio) {
		this.privateMsgAudio = privateMsgAudio;
	}

	public void setPrivateMsgPic(BaseImage privateMsgPic) {
		this.privateMsgPic = privateMsgPic;
	}

	public void setPrivatePicState(PrivatePicState state) {
        this.state = state;
    }

	public void setProduct(Product product) {
		this.product = product;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	/**
	 * Accepts only a User, though the field and getReceiver use BaseUser; setSender does the same.
	 */
	public void setReceiver(User receiver) {
		this.receiver = receiver;
	}

	public void setRefund(BaseRefund refund) {
		this.refund = refund;
	}

	public void setSender(User sender) {
		this.sender = sender;
	}

	public void setSentAt(long sentAt) {
		this.sentAt = sentAt;
	}

	public void setShowTime(boolean isShowTime) {
		this.isShowTime = isShowTime;
	}

	public void setSysPrivateMsg(SysPrivateMsg sysPrivateMsg) {
		this.sysPrivateMsg = sysPrivateMsg;
	}

	public void setUnread(boolean isUnread) {
		this.isUnread = isUnread;
	}
}

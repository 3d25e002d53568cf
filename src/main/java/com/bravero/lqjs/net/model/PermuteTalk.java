/*
 * Mutable data holder for one message in a buyer–seller exchange negotiation about an order. It
 * pairs the order and three users (seller, buyer and the exchange user) with a negotiation state,
 * a long time value, text content and an optional CTOCMessage. Each getter and setter reads or
 * writes its field directly, with no checks or copying.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

/**
 * 允许换货情况下，买家和卖家协商能否换货过程中的协商
 */
public class PermuteTalk extends BaseObject {
    /**
     * Fixed serialization id; if this type goes through Java serialization, changing it stops
     * older serialized instances from being read.
     */
    private static final long serialVersionUID = -8179212152090438844L;
    public int permuteTalkId;
    /**
     * permuteState：换货状态
     */
    public PermuteState permuteState;
    public long permuteTime;
    /**
     * Unlike the other fields this one is protected, so outside the package and subclasses it can
     * be reached only through getPermuteUrl and setPermuteUrl.
     */
    protected String permuteUrl;
    public String content;
    public CTOCMessage ctocMessage;
    public BaseUser sellerUser;
    public BaseUser buyUser;
    public BaseUser permuteUser;
    public Order order;
    public int userType;

    /**
     * Getters
     */
    public BaseUser getBuyUser() {
        return buyUser;
    }

    public String getContent() {
        return content;
    }

    public CTOCMessage getCtocMessage(){
        return ctocMessage;
    }

    public Order getOrder() {
        return order;
    }

    public PermuteState getPermuteState() {
        return permuteState;
    }

    public int getPermuteTalkId() {
        return permuteTalkId;
    }

    public long getPermuteTime() {
        return permuteTime;
    }

    public String getPermuteUrl() {
        return permuteUrl;
    }

    public BaseUser getPermuteUser() {
        return permuteUser;
    }

    public BaseUser getSellerUser() {
        return sellerUser;
    }

    public int getUserType() {
        return userType;
    }


    /**
     * Setters
     */
    public void setBuyUser(BaseUser buyUser) {
        this.buyUser = buyUser;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCtocMessage(CTOCMessage ctocMessage){
        this.ctocMessage = ctocMessage;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setPermuteState(PermuteState permuteState) {
        this.permuteState = permuteState;
    }

    public void setPermuteTalkId(int permuteTalkId) {
        this.permuteTalkId = permuteTalkId;
    }

    public void setPermuteTime(long permuteTime) {
        this.permuteTime = permuteTime;
    }

    public void setPermuteUrl(String permuteUrl) {
        this.permuteUrl = permuteUrl;
    }

    public void setPermuteUser(BaseUser permuteUser) {
        this.permuteUser = permuteUser;
    }

    public void setSellerUser(BaseUser sellerUser) {
        this.sellerUser = sellerUser;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * 换货状态
     */
    public enum PermuteState {
        /**
         * The constants mix negotiation outcomes with message kinds (system, audio, picture,
         * text), so this one field tells either the step or the content type of an entry. Java
         * serialization stores enum constants by name, so renaming one breaks reading earlier
         * data, while adding one does not.
         */
        BUYER_OFFER_PERMUTE,//买家发起换货
        BUYER_OFFER_ORDERED,//买家回复卖家协商结果
        SELLER_OFFER_ORDERED,//卖家回复买家想要某商品
        SELLER_ACCEPT,//同意换货
        SELLER_REJECT,//拒绝换货
        PERMUTE_INVALID,//无效换货
        PERMUTE_SYSTEM_INFO, //系统消息
        PERMUTE_TALK_AUDIO, //换货谈判的语音消息
        PERMUTE_TALK_PIC, //换货谈判的图片消息
        PERMUTE_TALK_TXT, //换货谈判的文本消息
        /**
         * 后续增加的换货状态
         */
        PERMUTE_FUTURE_TYPE
    }
}

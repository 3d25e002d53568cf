/*
 * Models one message in a price negotiation. It holds the buyer, seller and initiating users, the
 * buyer's, seller's and original prices, a BargainState, a cause, free text, a talk id, a
 * timestamp, the product and, once agreed, the resulting Order. All state sits in fields with
 * one-line getters and setters and no cross-checks. A caller sets each field separately, and no
 * value is computed from another.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class BargainMessage extends BaseObject {

    private static final long serialVersionUID = -2832484421400196811L;

    /****
     * 议价成功的下单人
     */
    public BaseUser buyUser;

    /**
     * 买家还价
     */
    public double buyerPrice;

    /**
     * bargainState is null until set. The nested enum lists nine states covering offers,
     * acceptance, rejection, invalidation, cause entries and system info.
     */
    public BargainState bargainState;

    public String bargainCause;
    /***
     * 议价发起者类型
     */
    public int userType;

    /**
     * bargainUser is separate from buyUser and sellerUser, and userType is a separate int. Nothing
     * here keeps the two consistent with each other.
     */
    public BaseUser bargainUser;

    public String content;

    public int bargainTalkId;

    /**
     * 卖家还价价格
     */
    public double sellerPrice;

    public BaseUser sellerUser;

    public long bargainTime;

    /** 议价成功后生成的订单 */
    public Order order;

    /**
     * 原价
     */
    public double price;
    /** 议价商品 */
    public BaseProduct bargainProduct;

    /** 是否来自商品详情 */
    public boolean isFromProductDetail = false;
    /**
     * permuteUrl is protected, unlike the other fields, so code outside the package and subclasses
     * reaches it only through getPermuteUrl and setPermuteUrl.
     */
    protected String permuteUrl;

    /**
     * The three prices (buyerPrice, sellerPrice and price) are separate doubles. No accessor
     * compares or recomputes them; for example, setting sellerPrice to 80.0 leaves buyerPrice and
     * price unchanged.
     */
    public double getBuyerPrice() {
        return buyerPrice;
    }

    public BaseUser getBuyUser() {
        return buyUser;
    }

    public String getBargainCause() {
        return bargainCause;
    }

    public BargainState getBargainState() {
        return bargainState;
    }

    public int getUserType() {
        return userType;
    }

    public BaseUser getBargainUser() {
        return bargainUser;
    }

    public String getContent() {
        return content;
    }

    public int getBargainTalkId() {
        return bargainTalkId;
    }

    public double getSellerPrice() {
        return sellerPrice;
    }

    public BaseUser getSellerUser() {
        return sellerUser;
    }

    public long getBargainTime() {
        return bargainTime;
    }

    /**
     * order stays null until setOrder assigns it. Nothing here ties it to bargainState, so a
     * reader must handle a null order in any state.
     */
    public Order getOrder() {
        return order;
    }

    public double getPrice() {
        return price;
    }

    public void setBuyerPrice(double buyerPrice) {
        this.buyerPrice = buyerPrice;
    }

    public void setBuyUser(BaseUser buyUser) {
        this.buyUser = buyUser;
    }

    public void setBargainCause(String bargainCause) {
        this.bargainCause = bargainCause;
    }

    public void setBargainState(BargainState bargainState) {
        this.bargainState = bargainState;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setBargainUser(BaseUser bargainUser) {
        this.bargainUser = bargainUser;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setBargainTalkId(int bargainTalkId) {
        this.bargainTalkId = bargainTalkId;
    }

    public void setSellerPrice(double sellerPrice) {
        this.sellerPrice = sellerPrice;
    }

    public void setSellerUser(BaseUser sellerUser) {
        this.sellerUser = sellerUser;
    }

    public void setBargainTime(long bargainTime) {
        this.bargainTime = bargainTime;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * isFromProductDetail starts as false, the same value the field would get by default. It
     * changes only through this setter or a direct write to the public field.
     */
    public boolean isFromProductDetail() {
        return isFromProductDetail;
    }

    public void setFromProductDetail(boolean isFromProductDetail) {
        this.isFromProductDetail = isFromProductDetail;
    }

    public BaseProduct getBargainProduct() {
        return bargainProduct;
    }

    public void setBargainProduct(BaseProduct bargainProduct) {
        this.bargainProduct = bargainProduct;
    }

    public String getPermuteUrl() {
        return permuteUrl;
    }

    public void setPermuteUrl(String permuteUrl) {
        this.permuteUrl = permuteUrl;
    }

    /**
     * BUYER_BARGAIN_CAUSE and SELLER_BARGAIN_CAUSE carry no description here. If any code stores
     * or compares ordinal(), inserting a constant before existing ones changes their ordinals.
     */
    public static enum BargainState {
        /** 买家发起了议价单 */
        BUYER_OFFER_PRICE,
        /** 买家议价成功，生成了订单 */
        BUYER_OFFER_ORDERED,
        /**
         * 卖家还价
         */
        SELLER_OFFER_PRICE,
        /**
         * 卖家同意议价
         */
        SELLER_ACCEPT,
        /**
         * 卖家拒绝议价
         */
        SELLER_REJECT,
        /** 议价单失效 */
        BARGAIN_INVALID,
        BUYER_BARGAIN_CAUSE,
        SELLER_BARGAIN_CAUSE,
        /** 议价系统消息 */
        BARGAIN_SYSTEM_INFO
    }
}

/*
 * Models one order as shown in lists, detail views and checkout: amounts, state and its display
 * texts, cart items, address, buyer and seller messages, coupons, timestamps, the two parties and
 * logistics. Most data sits in public fields with matching getters and setters. shipSceneState and
 * isNumberEdit have neither, and buttonValue, error and errorMessage have only getters. The one
 * computed method, getOrderStateTitle, turns state and cancelledByBuyer into a display title. The
 * nested enums OrderState and OrderDirectType type the state and directType fields.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

import java.util.ArrayList;

public class Order extends BaseObject {

    private static final long serialVersionUID = 2307642971914022593L;

    /**
     * sum, paySum and productSum are boxed Double values, so any of them may be null, and unboxing
     * it directly would throw.
     */
    public Double sum; // 订单的原价

    public Double paySum;// 支付价格

    /**
     * getOrderStateTitle reads this field together with cancelledByBuyer, and it may be null,
     * which that method handles.
     */
    public OrderState state; // 订单状态： READY_TO_PAY, //待付款 READY_TO_SEND_GOODS, //待发货
                             // WAITING_TO_RECEIVE_GOODS, //待收货 ORDER_COMPLETE, //完成交易
                             // ORDER_CANCELED; // 订单被取消

    public String stateDescription;// 订单状态 已付款 ，发货中

    public String stateDescriptionExtras; // 已支付，未发货拼接的显示信息

    /**
     * timeLeftToPay is a boxed Long that may be null; no unit is fixed in this class.
     */
    public Long timeLeftToPay; // 剩余支付时间

    public ArrayList<BaseProduct> bargainProducts; // 砍过价的商品列表

    /**
     * 买家是否取消订单
     */
    public boolean cancelledByBuyer;

    public ArrayList<ShoppingCartItem> shoppingCartItems;

    public YMCtoCAddress address;

    public BuyerMessage buyerMessage;

    /**
     * The seller's message is stored under the plain name message, so its accessors are getMessage
     * and setMessage rather than seller-prefixed ones.
     */
    public SellerMessage message;

    /**
     * countdownInfo is a ready-made text kept next to timeLeftToPay; nothing here computes one
     * from the other.
     */
    public String countdownInfo;
    public int buttonValue; // 付款按钮的取值, 传给结算页
    public String shipSceneState; // 当面交易的设定结果: pass / failed
    public String error; // 服务器拒绝操作时的错误, 如 BraveroError.ERROR_CANNOT_CANCEL_ORDER
    public String errorMessage; // 拒绝的原因

    /**
     * receiveGoodsType is a plain int with no named values defined here, and it defaults to 0.
     */
    public int receiveGoodsType;
    /**
     * 是否延长收货 true为延长收货、false为普通收货
     */
    public boolean prolongReceive;
    /**
     * 延长收货文案
     */
    public String prolongReceiveContent;
    /**
     * 延长收货天数
     */
    public int prolongReceiveGoods;

    /**
     * 优惠券
     */
    public Coupon coupon;
    
    /**
     * productSum is stored as given and is never computed from shoppingCartItems in this class.
     */
    public Double productSum; 
    
    
    /**
     * goodsTotal is not checked against the items in shoppingCartItems.
     */
    public int goodsTotal;
    
	public OrderDirectType directType; /* 下单方式*/

    /**
     * 可用的优惠券列表
     */
    public ArrayList<Coupon> availableCoupons;

    /** 营销提示文案 */
    public String orderNotice;

    /** 营销红色提示文案 */
    public String orderRedNotice;

    /**
     * isNumberEdit has no getter or setter, so it can only be read and written as a public field.
     */
    public boolean isNumberEdit;

    /**
     * The five timestamps from createAt to receivedAt are boxed Long values that may be null; this
     * class does not check them against each other or against state.
     */
    public Long createAt;

    public Long cancelledAt;

    public Long paidAt;

    public Long sentAt;

    public Long receivedAt;

    public BaseUser buyer;
    public BaseUser seller;
    /** 物流信息 */
    public LogisticInformation logistic;
    /**
     * rateState is a plain int with no named values defined here, and it defaults to 0.
     */
    public int rateState;

    /** orderList数据源是否在订单列表中显示更多 */
    public boolean orderListNeedShowMore = false;

    public boolean isOrderListNeedShowMore() {
        return orderListNeedShowMore;
    }

	public YMCtoCAddress getAddress() {
		return address;
	}

	public ArrayList<Coupon> getAvailableCoupons() {
		return availableCoupons;
	}

	public ArrayList<BaseProduct> getBargainProducts() {
		return bargainProducts;
	}

	public BaseUser getBuyer() {
		return buyer;
	}

	public BuyerMessage getBuyerMessage() {
		return buyerMessage;
	}

	public Long getCancelledAt() {
		return cancelledAt;
	}

	public String getCountdownInfo() {
		return countdownInfo;
	}

	public int getButtonValue() {
		return buttonValue;
	}

	public String getError() {
		return error;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public Coupon getCoupon() {
		return coupon;
	}

	public Long getCreateAt() {
		return createAt;
	}

	public OrderDirectType getDirectType() {
		return directType;
	}

	public int getGoodsTotal() {
		return goodsTotal;
	}

	public LogisticInformation getLogistic() {
		return logistic;
	}

	public SellerMessage getMessage() {
		return message;
	}

	public String getOrderNotice() {
		return orderNotice;
	}

	public String getOrderRedNotice() {
		return orderRedNotice;
	}

	/**
	 * Builds the display title from state. A null state gives an empty string. READY_TO_SEND_GOODS
	 * switches to the order-being-cancelled text when cancelledByBuyer is true. The deprecated
	 * ORDER_CANCELEDING falls to default and returns null. For example, state = ORDER_CANCELEDING
	 * yields null, while state = null yields "".
	 */
	public String getOrderStateTitle() {
        String orderState = null;
        // The null check must come before the switch, because switching on a null enum throws
        // NullPointerException.
        if (state == null) {
            return "";
        }
        switch (state) {
            case READY_TO_PAY:
                orderState = "待支付";
                break;
            case READY_TO_SEND_GOODS:
                // cancelledByBuyer changes the title only in this state and is ignored in every
                // other case.
                if (cancelledByBuyer) {
                	orderState = "待发货(订单取消中)";
                } else {
                	orderState = "待发货";
                }
                break;
            case WAITING_TO_RECEIVE_GOODS:
                orderState = "待收货";
                break;
            case ORDER_COMPLETE:
                orderState = "已完成";
                break;
            case ORDER_CANCELED:
                orderState = "已取消";
                break;

            // Reached only by ORDER_CANCELEDING, which leaves orderState null.
            default:
                break;
        }
        return orderState;
    }

	public Long getPaidAt() {
		return paidAt;
	}

	public Double getPaySum() {
		return paySum;
	}

	public Double getProductSum() {
		return productSum;
	}

	public String getProlongReceiveContent() {
		return prolongReceiveContent;
	}

	public int getProlongReceiveGoods() {
		return prolongReceiveGoods;
	}

	public int getRateState() {
		return rateState;
	}

	public int getReceiveGoodsType() {
		return receiveGoodsType;
	}

	public Long getReceivedAt() {
		return receivedAt;
	}

	public BaseUser getSeller() {
		return seller;
	}

	public Long getSentAt() {
		return sentAt;
	}

	public ArrayList<ShoppingCartItem> getShoppingCartItems() {
		return shoppingCartItems;
	}

	public OrderState getState() {
		return state;
	}

	public String getStateDescription() {
		return stateDescription;
	}

	public String getStateDescriptionExtras() {
		return stateDescriptionExtras;
	}

	public Double getSum() {
		return sum;
	}

	public Long getTimeLeftToPay() {
		return timeLeftToPay;
	}

	public boolean isCancelledByBuyer() {
		return cancelledByBuyer;
	}

	public boolean isProlongReceive() {
		return prolongReceive;
	}

	public void setAddress(YMCtoCAddress address) {
		this.address = address;
	}

	public void setAvailableCoupons(ArrayList<Coupon> availableCoupons) {
		this.availableCoupons = availableCoupons;
	}

	public void setBargainProducts(ArrayList<BaseProduct> bargainProducts) {
		this.bargainProducts = bargainProducts;
	}

	public void setBuyer(BaseUser buyer) {
		this.buyer = buyer;
	}

	public void setBuyerMessage(BuyerMessage buyerMessage) {
		this.buyerMessage = buyerMessage;
	}

	public void setCancelledAt(Long cancelledAt) {
		this.cancelledAt = cancelledAt;
	}

	public void setCancelledByBuyer(boolean cancelledByBuyer) {
		this.cancelledByBuyer = cancelledByBuyer;
	}

	public void setCountdownInfo(String countdownInfo) {
		this.countdownInfo = countdownInfo;
	}

	public void setCoupon(Coupon coupon) {
		this.coupon = coupon;
	}

	public void setCreateAt(Long createAt) {
		this.createAt = createAt;
	}

	public void setDirectType(OrderDirectType directType) {
		this.directType = directType;
	}

	public void setGoodsTotal(int goodsTotal) {
		this.goodsTotal = goodsTotal;
	}

	public void setLogistic(LogisticInformation logistic) {
		this.logistic = logistic;
	}

	public void setMessage(SellerMessage message) {
		this.message = message;
	}

	public void setOrderListNeedShowMore(boolean orderListNeedShowMore) {
		this.orderListNeedShowMore = orderListNeedShowMore;
	}

	public void setOrderNotice(String orderNotice) {
		this.orderNotice = orderNotice;
	}

	public void setOrderRedNotice(String orderRedNotice) {
		this.orderRedNotice = orderRedNotice;
	}

	public void setPaidAt(Long paidAt) {
		this.paidAt = paidAt;
	}

	public void setPaySum(Double paySum) {
		this.paySum = paySum;
	}

	public void setProductSum(Double productSum) {
		this.productSum = productSum;
	}

	public void setProlongReceive(boolean prolongReceive) {
		this.prolongReceive = prolongReceive;
	}

	public void setProlongReceiveContent(String prolongReceiveContent) {
		this.prolongReceiveContent = prolongReceiveContent;
	}

	public void setProlongReceiveGoods(int prolongReceiveGoods) {
		this.prolongReceiveGoods = prolongReceiveGoods;
	}

	public void setRateState(int rateState) {
		this.rateState = rateState;
	}

	public void setReceiveGoodsType(int receiveGoodsType) {
		this.receiveGoodsType = receiveGoodsType;
	}

	public void setReceivedAt(Long receivedAt) {
		this.receivedAt = receivedAt;
	}

	public void setSeller(BaseUser seller) {
		this.seller = seller;
	}

	public void setSentAt(Long sentAt) {
		this.sentAt = sentAt;
	}

	public void setShoppingCartItems(ArrayList<ShoppingCartItem> shoppingCartItems) {
		this.shoppingCartItems = shoppingCartItems;
	}

	public void setState(OrderState state) {
		this.state = state;
	}

	public void setStateDescription(String stateDescription) {
		this.stateDescription = stateDescription;
	}

	public void setStateDescriptionExtras(String stateDescriptionExtras) {
		this.stateDescriptionExtras = stateDescriptionExtras;
	}

	public void setSum(Double sum) {
		this.sum = sum;
	}

	public void setTimeLeftToPay(Long timeLeftToPay) {
		this.timeLeftToPay = timeLeftToPay;
	}

	/**
	 * 下单方式
	 */
	public static enum OrderDirectType {
		/**
		 * 结算单下单
		 */
		SETTLE_ORDER,
		/**
		 * 抵用支付单
		 */
		MY_ACCOUNT
	}

	/**
	 * Lists the lifecycle values used by state. ORDER_CANCELEDING is deprecated and has no title
	 * in getOrderStateTitle.
	 */
	public static enum OrderState {
		READY_TO_PAY, // 待支付
		READY_TO_SEND_GOODS, // 待发货
		WAITING_TO_RECEIVE_GOODS, // 待收货
		ORDER_COMPLETE, // 已完成
		ORDER_CANCELED, // 已经取消
		@Deprecated
		// 该状态已经废弃
		ORDER_CANCELEDING
	}
}

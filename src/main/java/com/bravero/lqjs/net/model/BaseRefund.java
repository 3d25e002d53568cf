/*
 * Holds one refund: buyer, seller, refunded product, item count, amount, time and status. Status
 * is kept twice, as the RefundState enum and as the free string stateStr, and nothing here ties
 * the two together.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;
import com.bravero.ymsdk.net.utils.PriceUtils;

public class BaseRefund extends BaseObject {
    private static final long serialVersionUID = -3834268470964614453L;
    
    protected BaseUser buyer;
    protected int count;
    protected BaseProduct refundProduct;
    protected double refundSum;
    protected BaseUser seller;
    protected RefundState state;
    protected String stateStr;
    /**
     * Stored as a plain long; this class fixes no unit or epoch for it.
     */
    protected long time;

    /**
     * Values for the state field, which stays null until setState is called.
     */
    public enum RefundState {
        WAIT_SELLER_DEAL,
        CLOSE,
        CUSTOMER_SERVICE,
        REJECT,
        WAIT_BUYER_RETRUN,
        WAIT_SELLER_TAKE,
        SUCCESS
    }

    public BaseUser getBuyer() {
        return buyer;
    }

    public int getCount() {
        return count;
    }

    /**
     * Goes through getRefundSum rather than the field, so a subclass that overrides getRefundSum
     * also changes the formatted text; PriceUtils.formatPrice does the formatting itself.
     */
    public String getFormatRefundSum() {
        return PriceUtils.formatPrice(getRefundSum());
    }

    public BaseProduct getRefundProduct() {
        return refundProduct;
    }

    public double getRefundSum() {
        return refundSum;
    }

    public BaseUser getSeller() {
        return seller;
    }

    public RefundState getState() {
        return state;
    }

    public String getStateStr() {
        return stateStr;
    }

    public long getTime() {
        return time;
    }

    public void setBuyer(BaseUser buyer) {
        this.buyer = buyer;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRefundProduct(BaseProduct refundProduct) {
        this.refundProduct = refundProduct;
    }

    public void setRefundSum(double refundSum) {
        this.refundSum = refundSum;
    }

    public void setSeller(BaseUser seller) {
        this.seller = seller;
    }

    public void setState(RefundState state) {
        this.state = state;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    public void setTime(long time) {
        this.time = time;
    }

}

/*
 * Refund data that extends BaseRefund with a return address, the order, a refund type, reason,
 * explanation and detail texts, an image list and logistics information. Most fields are protected
 * and reached through getters and setters. refundType is public and has no accessor pair.
 */
package com.bravero.lqjs.net.model;

import java.util.ArrayList;

public class RefundDetail extends BaseRefund {
    private static final long serialVersionUID = 3542812946825789881L;
    public enum RefundType {
        REFUND_WITH_GOODS(0),
        REFUND_ONLY(1);

        /**
         * Final and set only by the constructor, so each constant's code cannot change.
         */
        private final int code;

        RefundType(int code) {
            this.code = code;
        }

        /**
         * Returns the code rather than the constant name, so string concatenation or
         * String.valueOf gives "1" for REFUND_ONLY. name() still returns "REFUND_ONLY", and
         * valueOf(String) expects the name, not this code.
         */
        @Override
        public String toString() {
            return Integer.toString(code);
        }
    }

    protected YMCtoCAddress address;
    protected Order order;
    public RefundType refundType;

    protected String refundReason;
    /**
     * getImages returns this same list and setImages keeps the caller's list, so changes through
     * either are shared.
     */
    protected ArrayList<BaseImage> images;
    protected String refundExplain;
    protected String refundDetail;
    protected String refundDetailRed;
    protected LogisticInformation logistic;

    // getters
    public YMCtoCAddress getAddress() {
        return address;
    }

    public ArrayList<BaseImage> getImages() {
        return images;
    }

    public LogisticInformation getLogistic() {
        return logistic;
    }

    public Order getOrder() {
        return order;
    }

    public String getRefundDetail() {
        return refundDetail;
    }

    public String getRefundDetailRed() {
        return refundDetailRed;
    }

    public String getRefundExplain() {
        return refundExplain;
    }

    public String getRefundReason() {
        return refundReason;
    }


    // setters
    public void setAddress(YMCtoCAddress address) {
        this.address = address;
    }

    public void setImages(ArrayList<BaseImage> images) {
        this.images = images;
    }


    public void setLogistic(LogisticInformation logistic) {
        this.logistic = logistic;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setRefundDetail(String refundDetail) {
        this.refundDetail = refundDetail;
    }

    public void setRefundDetailRed(String refundDetailRed) {
        this.refundDetailRed = refundDetailRed;
    }

    public void setRefundExplain(String refundExplain) {
        this.refundExplain = refundExplain;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }
}

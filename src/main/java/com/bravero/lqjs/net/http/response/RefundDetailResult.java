/*
 * Wraps a single refund's details, which getRefundDetail returns unchanged.
 */
package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.RefundDetail;

/**
 * One refund.
 */
public class RefundDetailResult extends BaseResponse {
    private static final long serialVersionUID = -4267422337407958081L;

    /**
     * It stays null until the response sets it, because it has no initializer.
     */
    public RefundDetail refundDetail;

    public RefundDetail getRefundDetail() {
        return refundDetail;
    }
}

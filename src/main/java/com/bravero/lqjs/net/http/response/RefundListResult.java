/*
 * Holds one page of refunds, and getRefundList returns the stored list itself, not a copy.
 */
package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.BaseRefund;

import java.util.ArrayList;

/**
 * A page of refunds.
 */
public class RefundListResult extends BaseResponse {
    private static final long serialVersionUID = -775039362145899465L;

    /**
     * It has no initializer, so it is null unless the response supplies it.
     */
    public ArrayList<BaseRefund> refundList;

    public ArrayList<BaseRefund> getRefundList() {
        return refundList;
    }
}

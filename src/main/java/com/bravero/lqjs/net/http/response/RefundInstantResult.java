package com.bravero.lqjs.net.http.response;

/**
 * Answer to an instant refund: whether the refund state changed, and a message.
 */
public class RefundInstantResult extends BaseResponse {
    private static final long serialVersionUID = -2284420136329125438L;

    public boolean refundStateChange;
    public String promptMessage;

    public boolean isRefundStateChange() {
        return refundStateChange;
    }

    public String getPromptMessage() {
        return promptMessage;
    }
}

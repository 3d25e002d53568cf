package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.Payment;

/**
 * The payment to make for confirmed orders.
 */
public class PaymentResult extends BaseResponse {
    private static final long serialVersionUID = -2838337867321306347L;

    public Payment payment;
}

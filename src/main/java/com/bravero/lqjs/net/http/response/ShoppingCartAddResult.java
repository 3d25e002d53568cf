package com.bravero.lqjs.net.http.response;

/**
 * Answer to adding to the cart.
 */
public class ShoppingCartAddResult extends BaseResponse {
    private static final long serialVersionUID = 2480997084188228436L;
}

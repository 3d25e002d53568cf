package com.bravero.lqjs.net.http.response;

/**
 * A page of idle goods.
 */
public class IdleResult extends BaseResponse {
    private static final long serialVersionUID = 4047774848717236809L;
}

package com.bravero.lqjs.net.http.response;

/**
 * The token that a verified phone number gets for completing registration.
 */
public class RegisterTokenResult extends BaseResponse {
    private static final long serialVersionUID = -153308721455429676L;

    public String token;
}

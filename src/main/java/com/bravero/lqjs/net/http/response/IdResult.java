package com.bravero.lqjs.net.http.response;

/**
 * The id the server gave to a message just sent.
 */
public class IdResult extends BaseResponse {
    private static final long serialVersionUID = -2846695337977893255L;

    public String messageId;

    public String getMessageId() {
        return messageId;
    }
}

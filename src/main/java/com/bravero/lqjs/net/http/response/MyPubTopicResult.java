package com.bravero.lqjs.net.http.response;

/**
 * A page of the user's own topics.
 */
public class MyPubTopicResult extends BaseResponse {
    private static final long serialVersionUID = -2555910017380066812L;
}

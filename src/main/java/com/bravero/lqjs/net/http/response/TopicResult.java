package com.bravero.lqjs.net.http.response;

/**
 * A page of topics.
 */
public class TopicResult extends BaseResponse {
    private static final long serialVersionUID = -1985523760863103479L;
}

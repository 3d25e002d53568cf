package com.bravero.lqjs.net.http.response;

/**
 * A page of comments on a topic.
 */
public class TopicCommentResult extends BaseResponse {
    private static final long serialVersionUID = 3006216592467667731L;
}

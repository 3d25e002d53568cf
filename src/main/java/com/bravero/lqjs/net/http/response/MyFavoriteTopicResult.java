package com.bravero.lqjs.net.http.response;

/**
 * A page of favourite topics.
 */
public class MyFavoriteTopicResult extends BaseResponse {
    private static final long serialVersionUID = -2155851359813112319L;
}

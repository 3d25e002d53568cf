package com.bravero.lqjs.net.http.response;

/**
 * Answer to adding or removing a favourite topic.
 */
public class ManagerFavTopicResult extends BaseResponse {
    private static final long serialVersionUID = -4169538778331729675L;
}

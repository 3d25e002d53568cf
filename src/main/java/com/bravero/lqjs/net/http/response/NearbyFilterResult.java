package com.bravero.lqjs.net.http.response;

/**
 * A page of nearby products matching a filter.
 */
public class NearbyFilterResult extends BaseResponse {
    private static final long serialVersionUID = -4560116100512692073L;
}

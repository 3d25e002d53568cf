package com.bravero.lqjs.net.http.response;

/**
 * A page of nearby products.
 */
public class NearbyResult extends BaseResponse {
    private static final long serialVersionUID = 3546195692490473502L;
}

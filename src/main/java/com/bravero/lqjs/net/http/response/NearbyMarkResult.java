package com.bravero.lqjs.net.http.response;

/**
 * The product markers on the nearby map.
 */
public class NearbyMarkResult extends BaseResponse {
    private static final long serialVersionUID = -50538058382048418L;
}

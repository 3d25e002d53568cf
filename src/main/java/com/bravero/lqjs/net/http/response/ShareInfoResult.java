package com.bravero.lqjs.net.http.response;

/**
 * What to share for a product.
 */
public class ShareInfoResult extends BaseResponse {
    private static final long serialVersionUID = -1849530396630012166L;
}

package com.bravero.lqjs.net.http.response;

/**
 * A response with nothing but the common header, as YmAsyncHttpResponseHandler reports a failure.
 */
public class BaseResult extends BaseResponse {
    private static final long serialVersionUID = -2390272159950079278L;
}

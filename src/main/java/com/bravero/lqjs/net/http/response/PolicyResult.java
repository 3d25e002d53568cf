/*
 * Adds no fields to BaseResponse; only the serial version is set here.
 */
package com.bravero.lqjs.net.http.response;

/**
 * The policy texts.
 */
public class PolicyResult extends BaseResponse {
    private static final long serialVersionUID = 4291224009579803118L;
}

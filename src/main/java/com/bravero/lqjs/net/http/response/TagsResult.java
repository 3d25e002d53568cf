/*
 * Adds no fields to BaseResponse; only the serial version is set here.
 */
package com.bravero.lqjs.net.http.response;

/**
 * The topic tags.
 */
public class TagsResult extends BaseResponse {
    private static final long serialVersionUID = -1475937655332873472L;
}

/*
 * Adds no fields to BaseResponse; only the serial version is set here.
 */
package com.bravero.lqjs.net.http.response;

/**
 * One topic.
 */
public class TopicDetailResult extends BaseResponse {
    private static final long serialVersionUID = -2805773152714254681L;
}

package com.bravero.lqjs.net.http.response;

/**
 * Answer to the linked province lists.
 */
public class LinkedAreaResult extends BaseResponse {
    private static final long serialVersionUID = 14353282468268648L;
}

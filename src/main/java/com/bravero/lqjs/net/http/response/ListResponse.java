package com.bravero.lqjs.net.http.response;

/**
 * Base of the responses that carry one page of a list.
 */
public class ListResponse extends BaseResponse {
    private static final long serialVersionUID = 3376919224308496218L;
}

package com.bravero.lqjs.net.http.response;

import java.util.ArrayList;

/**
 * The reasons a refund can be asked for.
 */
public class RefundReasonResult extends BaseResponse {
    private static final long serialVersionUID = 3660911468225380539L;

    public ArrayList<String> reasons;

    public ArrayList<String> getReasons() {
        return reasons;
    }
}

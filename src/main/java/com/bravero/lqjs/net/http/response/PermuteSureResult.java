package com.bravero.lqjs.net.http.response;

/**
 * The id of the swap just proposed.
 */
public class PermuteSureResult extends BaseResponse {
    private static final long serialVersionUID = 3479879617543444100L;

    public String permuteId;
}

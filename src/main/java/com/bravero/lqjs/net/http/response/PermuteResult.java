package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.Permute;

/**
 * A swap (permute) offer and the products on both sides.
 */
public class PermuteResult extends BaseResponse {
    private static final long serialVersionUID = -1347490621722291972L;

    public Permute permute;

    public Permute getPermute() {
        return permute;
    }
}

package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.BaseProduct;

/**
 * Answer to refreshing a product: its new off-shelf time and a message to show.
 */
public class ProductRefreshResult extends BaseResponse {
    private static final long serialVersionUID = 4342353012068557995L;

    public BaseProduct product;
    public String successMessage;

    public BaseProduct getProduct() {
        return product;
    }
}

package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.ProductPicToken;

/**
 * Answer to a picture upload: the token that names the stored picture.
 */
public class PublicProductPicResult extends BaseResponse {
    private static final long serialVersionUID = -4177040240304261550L;

    public ProductPicToken imageToken;
}

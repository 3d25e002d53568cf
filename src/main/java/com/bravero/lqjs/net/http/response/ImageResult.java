package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.BaseImage;

/**
 * An uploaded picture (rs) with its token.
 */
public class ImageResult extends BaseResponse {
    private static final long serialVersionUID = -3183696681629085497L;

    public BaseImage rs;
}

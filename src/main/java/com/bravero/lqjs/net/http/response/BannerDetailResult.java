package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.Banner;

/**
 * One banner looked up by id.
 */
public class BannerDetailResult extends BaseResponse {
    private static final long serialVersionUID = -3818906283888128147L;

    public Banner banner;

    public Banner getBanner() {
        return banner;
    }
}

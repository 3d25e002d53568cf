package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.Banner;

import java.util.ArrayList;

/**
 * The banners.
 */
public class BannerResult extends BaseResponse {
    private static final long serialVersionUID = -1084324075969051599L;

    public ArrayList<Banner> bannerList;
}

package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.Brand;

import java.util.ArrayList;

/**
 * Brands matching a search; if none fits, isShowBrandBySelf offers the keyword
 * (showBrandBySelfMsg) as a brand of its own.
 */
public class SuggestBrandResult extends BaseResponse {
    private static final long serialVersionUID = -2469564308568691778L;

    public ArrayList<Brand> brandList;
    public boolean isShowBrandBySelf;
    public String showBrandBySelfMsg;
}

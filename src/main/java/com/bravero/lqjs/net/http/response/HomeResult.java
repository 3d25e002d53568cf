package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.AdPosition;
import com.bravero.lqjs.net.model.Banner;
import com.bravero.lqjs.net.model.Label;
import com.bravero.lqjs.net.model.Product;

import java.util.ArrayList;

/**
 * A page of the home feed: products, ads to insert, banners and labels.
 * happenTime is the cursor for the next page.
 */
public class HomeResult extends BaseResponse {
    private static final long serialVersionUID = 3083944994393701076L;

    public ArrayList<Product> goodList;
    public ArrayList<AdPosition> feedAdList;
    public ArrayList<Banner> bannerList;
    public ArrayList<Label> labelList;
    public long happenTime;

    public ArrayList<Product> getGoodList() {
        return goodList;
    }

    public ArrayList<AdPosition> getFeedAdList() {
        return feedAdList;
    }
}

/*
 * Response pairing one Banner with a list of BaseProduct entries, an enroll flag and an
 * introduction text, on top of ListResponse. The banner is private and reachable only through its
 * accessors, while the other fields are public.
 */
package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.Banner;
import com.bravero.lqjs.net.model.BaseProduct;

import java.util.ArrayList;

public class BannerProductsResult extends ListResponse {
	
	private static final long serialVersionUID = -149528208865281541L;
	private Banner banner;	//图
	public ArrayList<BaseProduct> productList;	//商品列表
	public boolean enroll;	//用户是否参加
    public String bannerIntroduction;

    /**
     * Reads enroll without an is or get prefix, so JavaBeans-style introspection pairing it with
     * setEnroll will not see it as a property getter.
     */
    public boolean enroll() {
		return enroll;
	}

    public Banner getBanner() {
        return banner;
    }

    public String getBannerIntroduction() {
        return bannerIntroduction;
    }

    public ArrayList<BaseProduct> getProductList() {
        return productList;
    }

    public void setBanner(Banner banner) {
		this.banner = banner;
	}

    public void setBannerIntroduction(String bannerIntroduction) {
        this.bannerIntroduction = bannerIntroduction;
    }

    public void setEnroll(boolean enroll) {
		this.enroll = enroll;
	}
    public void setProductList(ArrayList<BaseProduct> productList) {
		this.productList = productList;
	}
}

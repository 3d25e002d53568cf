/*
 * Product detail response: one Product, a similar-products list, a comment list with a separate
 * total count and an optional AdPosition, on top of BaseResponse. It also exposes a fixed tag
 * string through a static constant and a static getter. All data fields except adPosition are
 * public.
 */
package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.AdPosition;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.net.model.Product;
import com.bravero.lqjs.net.model.YMComment;

import java.util.ArrayList;

/**
 * 商品详情包含相似商品和最新评论
 * 
 */
public class DetailProductResult extends BaseResponse {
    /**
     * Constant tag value, readable as TAG or through getTag with the same result.
     */
    public static final String TAG = "DETAIL_PRODUCT_RESULT";

    /**
     * Static, so it needs no instance and always returns TAG.
     */
    public static String getTag() {
        return TAG;
    }

    private static final long serialVersionUID = -5159031334252388237L;

    /**
     * Set on its own and not derived from the size of comments, so the two can disagree.
     */
    public int commentCount;// 评论总数

    public Product product;
    public ArrayList<BaseProduct> findMoreProduct;
    public ArrayList<YMComment> comments;

    /**
     * Private, so only the accessors reach it; null until set.
     */
    private AdPosition adPosition;

    public AdPosition getAdPosition() {
        return adPosition;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public ArrayList<YMComment> getComments() {
        return comments;
    }

    public ArrayList<BaseProduct> getFindMoreProduct() {
        return findMoreProduct;
    }

    public Product getProduct() {
        return product;
    }

    public void setAdPosition(AdPosition adPosition) {
        this.adPosition = adPosition;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setComments(ArrayList<YMComment> comments) {
        this.comments = comments;
    }

    public void setFindMoreProduct(ArrayList<BaseProduct> findMoreProduct) {
        this.findMoreProduct = findMoreProduct;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

}

package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.BaseProduct;

import java.util.ArrayList;

/**
 * A page of the user's own products with the count of each tab (selling, finished, in review).
 */
public class MypubResult extends BaseResponse {
    private static final long serialVersionUID = 1004370960223377563L;

    public ArrayList<BaseProduct> mypubList;
    public int sellingCount;
    public int finishedCount;
    public int veryfyCount;

    public int getSellingCount() {
        return sellingCount;
    }

    public int getFinishedCount() {
        return finishedCount;
    }

    public int getVeryfyCount() {
        return veryfyCount;
    }
}

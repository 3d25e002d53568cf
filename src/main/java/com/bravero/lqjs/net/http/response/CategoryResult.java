/*
 * Response holding the full category list together with an int version number, both public and
 * with accessors, on top of BaseResponse.
 */
package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.Category;

import java.util.ArrayList;

/**
 * 全部类目数据
 *
 */
public class CategoryResult extends BaseResponse {
	private static final long serialVersionUID = 1L;

    public ArrayList<Category> categoryList;
    /**
     * Carried beside the list and not derived from it; stays 0 when never set.
     */
    public int version;

    public ArrayList<Category> getCategoryList() {
        return categoryList;
    }

    public int getVersion() {
        return version;
    }

    public void setCategoryList(ArrayList<Category> categoryList) {
        this.categoryList = categoryList;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}

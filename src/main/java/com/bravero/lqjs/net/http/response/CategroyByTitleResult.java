package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.Category;

/**
 * The category guessed from a product title; its first subCategory is the one to use.
 */
public class CategroyByTitleResult extends BaseResponse {
    private static final long serialVersionUID = -3419663534963506586L;

    public Category category;

    public Category getCategory() {
        return category;
    }
}

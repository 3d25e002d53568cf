package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.BaseImage;
import com.bravero.lqjs.net.model.BaseProduct;

/**
 * Answer to publishing a product: the product as stored, and whether to prompt for ID
 * authentication or to say that it waits for review.
 */
public class PublicProductResult extends BaseResponse {
    private static final long serialVersionUID = 4563101810500307878L;

    public BaseProduct product;
    public boolean showAuthDialog;
    public BaseImage promptImage; // 认证提示图
    public String waitCheckRemain; // 待审核提示

    public boolean isShowAuthDialog() {
        return showAuthDialog;
    }

    public BaseImage getPromptImage() {
        return promptImage;
    }
}

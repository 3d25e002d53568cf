/*
 * Holds the parameters of one request: a numeric type, text content, optional product, tag and
 * topic IDs, and a ProductPicTokens value. Every field is public and also has a plain getter and
 * setter, so callers may use either path. Nothing is validated or defaulted here.
 */
package com.bravero.lqjs.net.http.request;

import com.bravero.lqjs.net.model.ProductPicTokens;

public class PublicTopicRequest extends BaseRequest {

    private static final long serialVersionUID = -2742338288466541325L;
    /**
     * Left unset, type stays 0 and the String and tokens fields stay null.
     */
    public int type;
    public String content;

    public String productId;
    public String tagId;
    public String topicId;

    public ProductPicTokens tokens;

    public String getContent() {
        return content;
    }

    public String getProductId() {
        return productId;
    }

    public String getTagId() {
        return tagId;
    }

    public ProductPicTokens getTokens() {
        return tokens;
    }

    public String getTopicId() {
        return topicId;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTokens(ProductPicTokens tokens) {
        this.tokens = tokens;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setType(int type) {
        this.type = type;
    }
}

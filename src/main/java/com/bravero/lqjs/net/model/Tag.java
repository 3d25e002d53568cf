/*
 * Holds a topic tag's text, which getContent returns unchanged.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

/**
 * A topic tag.
 */
public class Tag extends BaseObject {
    private static final long serialVersionUID = -2469564308568691778L;

    /**
     * It stays null until set from the response.
     */
    public String content;

    public String getContent() {
        return content;
    }
}

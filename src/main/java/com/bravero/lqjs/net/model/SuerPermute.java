package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

/**
 * Two products shown side by side in the swap confirmation; the second may be null.
 */
public class SuerPermute extends BaseObject {
    private static final long serialVersionUID = -2846695337977893255L;

    public Product[] products = new Product[2];
}

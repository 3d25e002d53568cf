/*
 * Holds the WebImageView of one item for a ProductImageAdapter, with a reference to that adapter.
 */
package com.bravero.lqjs.ui.widget;

import com.bravero.ymsdk.widget.image.WebImageView;

class ImageItemHolder {
    final ProductImageAdapter owner;
    ImageItemHolder(ProductImageAdapter owner) {
        this.owner = owner;
    }
    WebImageView image;
}

/*
 * Holds the image views of one nearby row so that NearbyProductAdapter can reuse them from a
 * recycled view's tag. imageRight stays null for two-image rows.
 */
package com.bravero.lqjs.ui.widget;

import com.bravero.ymsdk.widget.image.WebImageView;

/**
 * 附近列表内容使用的 UI 对象。
 */
class NearbyProductViewHolder {
    final NearbyProductDialog dialog;
    WebImageView imageLeft;
    WebImageView imageMiddle;
    WebImageView imageRight;

    NearbyProductViewHolder(NearbyProductDialog dialog) {
        this.dialog = dialog;
    }
}

/*
 * When onNoDoubleClick fires, passes the index fixed at construction to the group's item listener.
 * The tapped view and the stored group reference are not read.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ProductDetailFindMoreClickListener extends NoDoubleClickListener {
    final int index;
    final ProductDetailFindMoreViewGroup.OnFindMoreItemClicListener listener;
    final ProductDetailFindMoreViewGroup group;

    ProductDetailFindMoreClickListener(ProductDetailFindMoreViewGroup productDetailFindMoreViewGroup, ProductDetailFindMoreViewGroup.OnFindMoreItemClicListener onFindMoreItemClicListener, int i) {
        this.group = productDetailFindMoreViewGroup;
        this.listener = onFindMoreItemClicListener;
        this.index = i;
    }

    public void onNoDoubleClick(View v) {
        this.listener.click(this.index);
    }
}

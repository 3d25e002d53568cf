/*
 * When onNoDoubleClick fires, hands the item's content and the item itself to the item's
 * clickListener. The tapped view is not used.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ProductReportItemClickListener extends NoDoubleClickListener {
    final ProductReportItem item;

    ProductReportItemClickListener(ProductReportItem productReportItem) {
        this.item = productReportItem;
    }

    public void onNoDoubleClick(View v) {
        this.item.clickListener.click(this.item.content, this.item);
    }
}

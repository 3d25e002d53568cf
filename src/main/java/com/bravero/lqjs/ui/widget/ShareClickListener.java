/*
 * Opens the share screen for a nearby row's product together with that product's seller. With no
 * product bound, the tap does nothing.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.ui.activity.ShareActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ShareClickListener extends NoDoubleClickListener {
    final NearbyProductViewItem viewItem;

    ShareClickListener(NearbyProductViewItem viewItem) {
        this.viewItem = viewItem;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (null != viewItem.product) {
            ShareActivity.startActivity(viewItem.getContext(), viewItem.product, viewItem.product.getSeller(), null);
        }
    }
}

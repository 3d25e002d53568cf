/*
 * Click handler in NearbyProductDialog that opens NearbyMoreProductActivity using the dialog's
 * context, product count and poi.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.ui.activity.NearbyMoreProductActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ViewMoreProductClickListener extends NoDoubleClickListener {
    final NearbyProductDialog dialog;

    ViewMoreProductClickListener(NearbyProductDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The values are read from the dialog at click time.
        NearbyMoreProductActivity.startActivity(this.dialog.context, this.dialog.productCount, this.dialog.poi);
    }
}

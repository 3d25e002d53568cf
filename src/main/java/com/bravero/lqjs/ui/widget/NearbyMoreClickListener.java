/*
 * Opens the screen listing more nearby products, passing the dialog's context, its product count
 * and its poi value.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.ui.activity.NearbyMoreProductActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class NearbyMoreClickListener extends NoDoubleClickListener {
    final NearbyProductDialog dialog;

    NearbyMoreClickListener(NearbyProductDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNoDoubleClick(View v) {
        NearbyMoreProductActivity.startActivity(dialog.context, dialog.productCount, dialog.poi);
    }
}

/*
 * Click handler for a SuerPermuteView row: the tap comes in through NoDoubleClickListener's
 * onNoDoubleClick and starts ProductDetailActivity for the row's first product.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.lqjs.ui.widget.SuerPermuteView;

/**
 * Opens the first product that the tapped row of offered products shows.
 */
class SurePermuteViewClickListener extends NoDoubleClickListener {
    final SurePermuteActivity activity;
    final SuerPermuteView permuteView;

    SurePermuteViewClickListener(SurePermuteActivity activity, SuerPermuteView permuteView) {
        this.activity = activity;
        this.permuteView = permuteView;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // Only index 0 is read, with its id and tracing value, so the row's products array needs
        // at least one entry by the time it is tapped.
        ProductDetailActivity.startActivity(activity, permuteView.permute.products[0].id,
                permuteView.permute.products[0].tracing);
    }
}

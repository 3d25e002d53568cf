/*
 * Opens the product detail screen for the activity's bargainProduct when clicked, passing along
 * that product's id and its tracing value.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class BargainTalkProductClickListener extends NoDoubleClickListener {

    final BargainTalkActivity activity;

    BargainTalkProductClickListener(BargainTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        ProductDetailActivity.startActivity(activity,activity.bargainProduct.id,activity.bargainProduct.tracing);
    }
}

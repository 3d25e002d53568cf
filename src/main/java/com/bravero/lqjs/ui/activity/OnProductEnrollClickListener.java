/*
 * Enroll button handler for one product row. It calls showEnrollConfirmDialog on the adapter's
 * activity only while the product is ON_ENROLL, so clicks in any other state do nothing.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.ExerciseProduct;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class OnProductEnrollClickListener extends NoDoubleClickListener {
    final ProductListAdapter adapter;
    final ExerciseProduct product;

    OnProductEnrollClickListener(ProductListAdapter adapter, ExerciseProduct product) {
        this.adapter=adapter;
        this.product=product;
    }

    @Override
    public void onNoDoubleClick(View view) {
        if (product.getState() == ExerciseProduct.ExerciseProductState.ON_ENROLL) {
            adapter.activity.showEnrollConfirmDialog(product);
        }
    }
}

/*
 * Dialog button handler that enrolls the one product it was built with through
 * EnrollActivity.enrollProduct, whichever button index it receives.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

import com.bravero.lqjs.net.model.ExerciseProduct;

class OnConfirmEnrollClickListener implements DialogInterface.OnClickListener {

    final EnrollActivity activity;
    final ExerciseProduct product;

    OnConfirmEnrollClickListener(EnrollActivity activity, ExerciseProduct product) {
        this.activity=activity;
        this.product = product;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.enrollProduct(product);
    }
}

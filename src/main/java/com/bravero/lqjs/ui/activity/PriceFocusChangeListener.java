/*
 * Loads a category guess from the title text when the watched view loses focus.
 */
package com.bravero.lqjs.ui.activity;

import android.text.TextUtils;
import android.view.View;

class PriceFocusChangeListener implements View.OnFocusChangeListener {

    final PublicProductActivity activity;

    PriceFocusChangeListener(PublicProductActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Acts only for a new product whose category has not been changed and whose title is not
        // empty; the title is trimmed before the lookup.
        if (!activity.categoryChanged && activity.product == null && TextUtils.isEmpty(activity.productId)
                && !hasFocus && !TextUtils.isEmpty(activity.titleInput.getText().toString())) {
            activity.loadCategoryByTitle(activity.titleInput.getText().toString().trim());
        }
    }
}

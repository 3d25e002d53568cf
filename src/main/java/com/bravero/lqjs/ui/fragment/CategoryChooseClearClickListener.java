/*
 * Click listener that reports a cleared choice by passing null to the fragment's
 * onCategorySelectListener; with no listener set the click does nothing.
 */
package com.bravero.lqjs.ui.fragment;

import android.view.View;

class CategoryChooseClearClickListener implements View.OnClickListener {

    final CategoryChooseFragment fragment;

    CategoryChooseClearClickListener(CategoryChooseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (null != fragment.onCategorySelectListener) {
            fragment.onCategorySelectListener.onCategorySelect(null);
        }
    }
}

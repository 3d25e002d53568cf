/*
 * Click listener that finishes the activity hosting CategoryFragment; it needs the fragment
 * attached, since getActivity is used directly.
 */
package com.bravero.lqjs.ui.fragment;

import android.view.View;

class CategoryBackClickListener implements View.OnClickListener {

    final CategoryFragment fragment;

    CategoryBackClickListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}

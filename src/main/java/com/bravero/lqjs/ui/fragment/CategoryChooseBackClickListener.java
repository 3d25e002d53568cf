package com.bravero.lqjs.ui.fragment;

import android.view.View;

/**
 * The category picker's back button: the host screen handles it as its own back key (closing
 * the picker panel).
 */
class CategoryChooseBackClickListener implements View.OnClickListener {

    final CategoryChooseFragment fragment;

    CategoryChooseBackClickListener(CategoryChooseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}

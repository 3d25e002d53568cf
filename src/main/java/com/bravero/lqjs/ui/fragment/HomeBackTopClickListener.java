/*
 * Click handler that passes the back-to-top tap on to HomeFragment.backTop, which does the
 * scrolling itself.
 */
package com.bravero.lqjs.ui.fragment;

import android.view.View;

/**
 * The home list's back-to-top button.
 */
class HomeBackTopClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    HomeBackTopClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.backTop();
    }
}

/*
 * Click handler for the registration screen that hands the clicked view to processClick, with
 * NoDoubleClickListener filtering repeated taps first.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class RegisterClickListener extends NoDoubleClickListener {

    final RegisterActivity activity;

    public void onNoDoubleClick(final View view) {
        this.activity.processClick(view);
    }

    RegisterClickListener(final RegisterActivity registerActivity) {
        super();
        this.activity = registerActivity;
    }
}

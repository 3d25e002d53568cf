/*
 * Back button handler for ContactBraveroActivity; a click finishes the activity and sets no
 * result.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class OnContactBackClickListener extends NoDoubleClickListener {
    final ContactBraveroActivity activity;

    OnContactBackClickListener(ContactBraveroActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.finish();
    }
}

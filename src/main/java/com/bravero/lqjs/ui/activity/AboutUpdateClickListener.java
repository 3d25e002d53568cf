/*
 * Forwards a tap that passes the debounce check to the activity's static checkUpdate method,
 * passing along the held activity.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class AboutUpdateClickListener extends NoDoubleClickListener {

    final AboutBraveroActivity activity;

    AboutUpdateClickListener(AboutBraveroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        AboutBraveroActivity.checkUpdate(activity);
    }
}

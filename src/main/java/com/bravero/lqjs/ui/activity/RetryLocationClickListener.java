/*
 * Tap handler for the locate icon that restarts locating on the picker, reaching the activity
 * through the CityLocationListener that created it.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class RetryLocationClickListener extends NoDoubleClickListener {
    final CityLocationListener locationListener;

    RetryLocationClickListener(CityLocationListener locationListener) {
        super();
        this.locationListener = locationListener;
    }

    @Override
    public void onNoDoubleClick(View view) {
        locationListener.activity.locate(true);
    }
}

package com.bravero.lqjs.ui.fragment;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * The home screen's "no network" bar: opens the system's network settings.
 */
class HomeNoNetworkClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    HomeNoNetworkClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null) {
            fragment.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
    }
}

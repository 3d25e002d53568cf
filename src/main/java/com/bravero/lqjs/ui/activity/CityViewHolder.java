/*
 * Caches a city row's name TextView, stored as the row's tag by CityListAdapter.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.TextView;

class CityViewHolder{

    final CityListAdapter adapter;

    TextView nameView;
    CityViewHolder(CityListAdapter citylistadapter) {
        super();
        adapter = citylistadapter;
    }
}

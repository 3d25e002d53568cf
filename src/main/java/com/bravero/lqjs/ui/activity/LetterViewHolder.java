package com.bravero.lqjs.ui.activity;

import android.widget.TextView;

/**
 * Holds the letter view of a header row. It is stored as the row view's tag.
 */
class LetterViewHolder{
    final CityListAdapter adapter;
    TextView nameView;
    LetterViewHolder(CityListAdapter citylistadapter) {
        super();
        adapter = citylistadapter;
    }
}

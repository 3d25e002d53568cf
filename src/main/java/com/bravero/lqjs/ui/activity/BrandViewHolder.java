/*
 * Holds the name view of one brand row, tied to its brand search screen.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.TextView;

class BrandViewHolder {

    final BrandSearchActivity activity;

    TextView nameView;

    BrandViewHolder(BrandSearchActivity context) {
        this.activity = context;
    }

}

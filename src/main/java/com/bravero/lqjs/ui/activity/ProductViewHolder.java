/*
 * Holds the views of one product row. ProductListAdapter fills it when it inflates the row and
 * stores it as the row's tag, so recycled rows skip findViewById.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.ymsdk.widget.image.WebImageView;

class ProductViewHolder {

    final EnrollActivity activity;

    LinearLayout layout;
    TextView title;
    TextView price;
    TextView favNum;
    WebImageView image;
    TextView enrollButton;
    TextView browseNum;
    TextView commentNum;
    TextView productState;

    ProductViewHolder(EnrollActivity activity) {
        this.activity=activity;

    }
}

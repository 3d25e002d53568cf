/*
 * Holds the views of one NearbyCityAdapter row and a reference back to the owning adapter. The
 * views include a nested RecyclerView, and the holder keeps a RecyclerViewAdapter field beside
 * them.
 */
package com.bravero.lqjs.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.ymsdk.widget.image.WebImageView;

class NearbyCityViewHolder {

    final NearbyCityAdapter adapter;

    TextView titleView;
    TextView timeView;
    RecyclerView recyclerView;
    TextView countView;
    WebImageView avatarView;
    TextView statusView;
    LinearLayout footerLayout;
    RelativeLayout bottomLayout;
    ImageView arrowView;
    RelativeLayout actionLayout;
    TextView actionText;

    RecyclerViewAdapter productAdapter;

    NearbyCityViewHolder(NearbyCityAdapter adapter) {
        this.adapter = adapter;
    }

}

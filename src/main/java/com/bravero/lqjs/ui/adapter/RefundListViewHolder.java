/*
 * Plain holder for the views of a refund list row.
 */
package com.bravero.lqjs.ui.adapter;

import android.widget.TextView;

import com.bravero.ymsdk.widget.image.WebImageView;

class RefundListViewHolder {
    final RefundListAdapter adapter;
    public TextView titleView;
    public TextView noteView;
    public WebImageView thumbView;
    public TextView priceView;
    public TextView timeView;
    public TextView statusView;
    public TextView actionView;
    public TextView countView;
    public WebImageView imageView;

    /**
     * Only the adapter reference is set here; the public view fields are filled in by the adapter.
     */
    RefundListViewHolder(RefundListAdapter adapter) {
        this.adapter = adapter;
    }
}

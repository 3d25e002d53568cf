package com.bravero.lqjs.ui.widget;

import android.support.v7.widget.GridLayoutManager;

/**
 * Grid spans for a HeaderRecyclerViewAdapter: the header and the footer take a whole row, each
 * item one cell.
 */
public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final HeaderRecyclerViewAdapter<?, ?, ?, ?> adapter;
    private final GridLayoutManager layoutManager;

    public HeaderSpanSizeLookup(HeaderRecyclerViewAdapter<?, ?, ?, ?> adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.isHeader(position) || adapter.isFooter(position) ? layoutManager.getSpanCount() : 1;
    }
}

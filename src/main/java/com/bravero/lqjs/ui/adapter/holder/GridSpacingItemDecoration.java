/*
 * Spaces a RecyclerView grid evenly by splitting the gap between neighbouring cells by column and
 * adding top or bottom gaps by row; includeEdge also pads the outer edges.
 */
package com.bravero.lqjs.ui.adapter.holder;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

/**
 * 九宫格间隙
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge){
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, int position, RecyclerView parent){
        // Assumes every item takes one span and items fill rows in adapter order.
        int column = position % spanCount;
        if(includeEdge){
            // Each cell's right plus the next cell's left equals spacing; e.g. spanCount 3,
            // spacing 30 gives left/right 30/10, 20/20, 10/30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount){
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else{
            // Outer sides get 0 here: spanCount 3, spacing 30 gives 0/20, 10/10, 20/0, and only
            // rows after the first get a top gap.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount){
                outRect.top = spacing;
            }
        }
    }

}

package com.bravero.ymsdk.widget.gridlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Grid of rows and columns for layouts and code; the platform GridLayout does the work.
 */
public class GridLayout extends android.widget.GridLayout {
    public GridLayout(Context context) {
        super(context);
    }

    public GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

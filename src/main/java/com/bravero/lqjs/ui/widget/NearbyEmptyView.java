/*
 * Lists one centred TextView per area in a vertical column, showing the area's name field.
 * setAreas stores the list, the extra and the listener, then rebuilds every child. Each view's
 * click listener is given this view and the row index i, which matches the position in areas.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.lqjs.net.model.YMCtoCArea;

import java.util.List;

/**
 * Shown when a nearby search finds nothing: the areas around to try instead; a tap reports the
 * area with the view's extra.
 */
public class NearbyEmptyView extends LinearLayout {

    public interface OnAreaClickListener {
        void areaItmeclick(YMCtoCArea area, String extra);
    }

    List<YMCtoCArea> areas;
    String areaExtra;
    OnAreaClickListener onAreaClickListener;

    public NearbyEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAreas(List<YMCtoCArea> areas, String extra, OnAreaClickListener listener) {
        this.areas = areas;
        this.areaExtra = extra;
        this.onAreaClickListener = listener;
        removeAllViews();
        // Twelve density-independent pixels in pixels: at density 3.0 the padding is 36 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        // A null list leaves the column empty.
        for (int i = 0; areas != null && i < areas.size(); i++) {
            TextView areaView = new TextView(getContext());
            areaView.setText(areas.get(i).name);
            areaView.setGravity(Gravity.CENTER);
            areaView.setPadding(padding, padding, padding, padding);
            areaView.setOnClickListener(new AreaClickListener(this, i));
            addView(areaView);
        }
    }
}

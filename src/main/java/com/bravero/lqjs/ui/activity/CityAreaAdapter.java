/*
 * Shows the name of each area from a list given through setAreas, and inflates a row layout only
 * when no view is offered for reuse.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.YMCtoCArea;

import java.util.ArrayList;

class CityAreaAdapter extends BaseAdapter {
    final CityActivity activity;

    private ArrayList<YMCtoCArea> areas;
    CityAreaAdapter(CityActivity activity) {
        this.activity=activity;

    }

    public void setAreas(ArrayList<YMCtoCArea> areas) {
        this.areas = areas;
    }

    @Override
    public int getCount() {
        // Before setAreas is called, or after it is given null, the adapter reports zero rows
        // instead of failing.
        return areas == null ? 0 : areas.size();
    }

    @Override
    public Object getItem(int i) {
        return areas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup){
        if (view == null) {
            // Inflated with no parent, so the list view sets the row's layout params when it adds
            // the row.
            view = LayoutInflater.from(activity).inflate(R.layout.item_area_item, null, false);
        }
        ((TextView) view.findViewById(R.id.area_name)).setText(areas.get(i).getName());

        return view;
    }
}

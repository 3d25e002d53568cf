/*
 * Adapts a BaseListActivity to a list view by delegating row count, view-type count, per-row type
 * and row views to the activity's getCell methods, so the activity owns all data and view reuse.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

class BaseListAdapter extends BaseAdapter {

    final BaseListActivity activity;

    BaseListAdapter(BaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.getCellCount();
    }

    @Override
    public Object getItem(int position) {
        // Every row reports a null item and an id of 0, so callers cannot rely on item objects or
        // ids.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return activity.getCellViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return activity.getCellViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return activity.getCellView(position, convertView, parent);
    }
}

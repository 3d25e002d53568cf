/*
 * Feeds the activity's companies list to a list view. The row count follows that list, row views
 * are inflated once and then recycled, and filling each row is left to the activity's
 * bindCompanyItem.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravero.lqjs.R;

/**
 * 物流公司列表的adapter
 *
 */
class ExpressCompanyAdapter extends BaseAdapter {
    final ExpressCompanyListActivity activity;

    ExpressCompanyAdapter(ExpressCompanyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count is read live from the activity, so when the activity changes companies, the
        // list only redraws after the adapter is notified.
        return this.activity.companies.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExpressCompanyViewHolder holder;
        // A new row stores its holder as the view tag, and a recycled row reads that holder back,
        // so the view lookups run once per row view rather than on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity
                    .getApplicationContext()).inflate(
                    R.layout.adapter_express_company_item, null);
            holder = new ExpressCompanyViewHolder(this.activity, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ExpressCompanyViewHolder) convertView.getTag();
        }
        this.activity.bindCompanyItem(activity.companies.get(position), holder);
        return convertView;
    }
}

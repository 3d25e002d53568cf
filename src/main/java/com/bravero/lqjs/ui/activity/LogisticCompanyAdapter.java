/*
 * List adapter over the activity's companies list. Each inflated row gets a
 * LogisticCompanyViewHolder that finds its views once and is rebound to a company on every getView
 * call. Every bind gives the row's checkbox a new select listener that carries the row's position.
 */
package com.bravero.lqjs.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravero.lqjs.R;

class LogisticCompanyAdapter extends BaseAdapter {

	final LogisticCompanyListActivity activity;

	LogisticCompanyAdapter(LogisticCompanyListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.companies.size();
	}

	@Override
	public Object getItem(int position) {
		// No item or id is exposed; company data is read straight from activity.companies.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LogisticCompanyViewHolder holder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.layout_logistics_company_item, null);
			holder = new LogisticCompanyViewHolder(activity);
			holder.bindViews(convertView);
			convertView.setTag(holder);

		} else {
			holder = (LogisticCompanyViewHolder) convertView.getTag();
		}

		// The row is rebound every time because a recycled row may have shown a different company.
		holder.bindCompany(activity.companies.get(position));

		// A new listener is made on each bind so that the captured position matches this row even
		// after recycling.
		holder.checkBox.setOnClickListener(new LogisticCompanySelectListener(
				this, position));

		return convertView;
	}
}

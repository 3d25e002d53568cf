/*
 * Handles a tap on a company checkbox. It clears companyNameSelected on every company, marks the
 * tapped one, refreshes the list, returns that company as the "company" extra with RESULT_OK and
 * finishes the activity.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bravero.lqjs.net.model.LogisticCompany;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

import java.io.Serializable;
import java.util.Iterator;

class LogisticCompanySelectListener extends NoDoubleClickListener {
	final LogisticCompanyAdapter adapter;
	/**
	 * The index captured when the row was bound; it must still be valid in companies when the tap
	 * arrives.
	 */
	final int position;

	LogisticCompanySelectListener(LogisticCompanyAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onNoDoubleClick(View view) {
		Iterator<LogisticCompany> iteCompany = adapter.activity.companies
				.iterator();
		while (iteCompany.hasNext()) {
			LogisticCompany company = iteCompany.next();
			// Clearing every flag first leaves exactly one company marked after this handler runs.
			company.companyNameSelected = false;
		}

		LogisticCompany logisticsCompany = adapter.activity.companies
				.get(position);
		logisticsCompany.companyNameSelected = true;

		adapter.notifyDataSetChanged();

		Intent data = new Intent();
		// The cast throws ClassCastException unless LogisticCompany implements Serializable.
		data.putExtra("company", (Serializable) adapter.activity.companies.get(position));
		adapter.activity.setResult(Activity.RESULT_OK, data);
		adapter.activity.finish();
	}

}

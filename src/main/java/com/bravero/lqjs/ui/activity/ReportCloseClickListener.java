/*
 * Close button of the report screen: a tap finishes ProductReportActivity without sending a
 * report.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ReportCloseClickListener extends NoDoubleClickListener {
	final ProductReportActivity activity;

	ReportCloseClickListener(ProductReportActivity activity) {

		this.activity = activity;
	}

	public void onNoDoubleClick(View view) {
		activity.finish();
	}
}

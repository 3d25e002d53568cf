/*
 * Submits a report for the activity's product with the selected reason and the typed description,
 * and ReportCallback handles the reply.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.liequnet.api.PolicyApis;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ReportSubmitClickListener extends NoDoubleClickListener {
	final ProductReportActivity activity;

	ReportSubmitClickListener(ProductReportActivity activity) {

		this.activity = activity;
	}

	public void onNoDoubleClick(View view) {
		// Nothing is sent until a reason has been chosen in ReportItemClickListener.
		if (activity.selectedReport != null) {
			String description = activity.descriptionInput.getText().toString();
			PolicyApis.report(activity.productId, activity.selectedReport, description, new ReportCallback(this));
		}
	}
}

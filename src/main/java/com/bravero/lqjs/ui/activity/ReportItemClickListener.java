/*
 * Single-choice selection among report reasons. The first tap selects the item and enables submit.
 * A tap on a different reason selects it and clears the previous item. A tap on the current
 * reason, compared with equals, changes nothing, so a choice cannot be undone.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.model.ReportContent;
import com.bravero.lqjs.ui.widget.ProductReportItem;

class ReportItemClickListener implements ProductReportItem.OnReportItemClick {
	final ProductReportActivity activity;

	ReportItemClickListener(ProductReportActivity activity) {
		this.activity = activity;
	}

	public void click(ReportContent content, ProductReportItem item) {
		if (activity.selectedReport != null) {
			if (!content.equals(activity.selectedReport)) {
				item.setSelectedState(true);
				// The previous item is cleared here, which depends on selectedItem being set
				// whenever selectedReport is.
				activity.selectedItem.setSelectedState(false);
				activity.selectedItem = item;
				activity.selectedReport = content;
				activity.submitButton.setEnabled(true);
			}
		} else {
			item.setSelectedState(true);
			activity.selectedItem = item;
			item.setSelectedState(true);
			activity.selectedReport = content;
			activity.submitButton.setEnabled(true);
		}
	}
}

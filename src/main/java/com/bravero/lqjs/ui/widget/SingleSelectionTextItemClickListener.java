/*
 * A tap leaves the text item checked, reapplies that state to the view and, when
 * checkChangedListener is set, reports the item's index with true.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SingleSelectionTextItemClickListener extends NoDoubleClickListener {

	final SingleSelectionTextItemView itemView;
	
	SingleSelectionTextItemClickListener(SingleSelectionTextItemView itemView) {
		this.itemView = itemView;
	}

	@Override
	public void onNoDoubleClick(View v) {
		if (!itemView.checked) {
			itemView.checked = true;
		}

		itemView.setChecked(itemView.checked);
		if (itemView.checkChangedListener != null) {
			itemView.checkChangedListener.onCheckChanged(itemView.index, itemView.checked);
		}
	}

}

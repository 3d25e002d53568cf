/*
 * A tap only ever sets checked to true, so tapping a checked item sends true again instead of
 * unchecking it.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SingleSelectionItemClickListener extends NoDoubleClickListener {

	final SingleSelectionItemView itemView;

	SingleSelectionItemClickListener(SingleSelectionItemView view) {
		itemView = view;
	}

	@Override
	public void onNoDoubleClick(View v) {
		if (!itemView.checked) {
			itemView.checked = true;
		}

		itemView.setChecked(itemView.checked);
		// There is no null check, so checkChangedListener must be set before the first tap.
		itemView.checkChangedListener.onCheckChanged(itemView, itemView.checked, itemView.tag);
	}

}

/*
 * Caches the name text view of one area row for reuse.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.TextView;

class AreaViewHolder
{
	final ProvinceActivity activity;
	TextView nameView;

	AreaViewHolder(final ProvinceActivity activity)
	{
		this.activity = activity;
	}
}

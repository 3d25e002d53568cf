/*
 * Deletes a picture when the first popup entry is chosen, and also records its layout index in the
 * activity's removedIndexes.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.bravero.lqjs.ui.widget.PublicProductShowPicItemLayout;

class PicItemRemoveClickListener implements AdapterView.OnItemClickListener
{
	final PublicProductActivity activity;
	final PublicProductShowPicItemLayout layout;
	PicItemRemoveClickListener(final PublicProductActivity activity,
			final PublicProductShowPicItemLayout layout)
	{
		this.activity = activity;
		this.layout = layout;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Only position 0 acts; other positions are ignored.
		switch (position)
		{
		case 0:
			// 删除图片
			// 1. 更改UI
			this.layout.setEmptyView();
			// 2. 从items中移除
			this.activity.picItems.remove(this.layout.getIndex());
			// 3. 记录到removedIndexes中
			this.activity.removedIndexes.add(this.layout.getIndex());
			// Runs last, so the refresh sees both the shorter list and the recorded index.
			this.activity.refreshPicViews(false);
			break;
		}
	}
	
}

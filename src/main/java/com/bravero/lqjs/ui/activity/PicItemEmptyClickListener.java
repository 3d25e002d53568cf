/*
 * Deletes a picture from the publish screen when the first entry of its popup menu is chosen.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.bravero.lqjs.ui.widget.PublicProductShowPicItemLayout;

class PicItemEmptyClickListener implements AdapterView.OnItemClickListener
{
	final PublicProductActivity activity;
	final PublicProductShowPicItemLayout layout;
	PicItemEmptyClickListener(final PublicProductActivity activity,
			final PublicProductShowPicItemLayout layout)
	{
		this.activity = activity;
		this.layout = layout;
	}
	/**
	 * 弹出菜单里的item点击事件 0:删除
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Positions other than 0 do nothing.
		switch (position)
		{
		case 0:
			// 删除图片
			// 1. 更改UI
			this.layout.setEmptyView();
			// 2. 从items中移除
			activity.picItems.remove(this.layout.getIndex());
			// Runs after the removal so the refresh sees the shorter picItems; unlike the remove
			// listener, this one records nothing in removedIndexes.
			activity.refreshPicViews(false);
			break;
		}
	}

}

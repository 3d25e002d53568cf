/*
 * Opens the camera or album screen from the picture-source menu and caps how many more pictures
 * can be picked at 8 minus those already held.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bravero.ymsdk.utility.YmAnalysisUtils;

class PicSourceClickListener implements AdapterView.OnItemClickListener
{
	final PublicProductActivity activity;
	PicSourceClickListener(PublicProductActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{

		// Position 0 is the camera and 1 the album; any other position does nothing.
		if(position == 0)
		{
			// 拍照
			YmAnalysisUtils.customEventWithLable(this.activity, "1", "相机拍照");
			Intent intent = new Intent(this.activity, CameraActivity.class);
			Bundle bundle = new Bundle();
			if((this.activity.picItems != null) && (this.activity.picItems.size() > 0))
			{
				// With 3 pictures already chosen, maxPicCount becomes 5; the current items are
				// passed under transfer_pics only when there are some.
				this.activity.maxPicCount = 8 - activity.picItems.size();
				bundle.putSerializable("transfer_pics", this.activity.picItems);
			}
			else
			{
				// With no pictures, all 8 may be picked and no list is passed.
				this.activity.maxPicCount = 8;
			}
			bundle.putInt("REMAIN_PIC_COUNT", this.activity.maxPicCount);
			intent.putExtras(bundle);
			// Request code 1 marks a camera result and 2 an album result.
			this.activity.startActivityForResult(intent, 1);
		}
		else if(position == 1)
		{
			// 相册
			YmAnalysisUtils.customEventWithLable(this.activity, "2", "相册添加");
			Intent intent = new Intent(this.activity, AlbumActivity.class);
			Bundle bundle = new Bundle();
			if((this.activity.picItems != null) && (this.activity.picItems.size() > 0))
			{
				this.activity.maxPicCount = 8 - activity.picItems.size();
				bundle.putSerializable("transfer_pics", this.activity.picItems);
			}
			else
			{
				this.activity.maxPicCount = 8;
			}
			bundle.putInt("REMAIN_PIC_COUNT", this.activity.maxPicCount);
			intent.putExtras(bundle);
			this.activity.startActivityForResult(intent, 2);
		}
	}
}

package com.bravero.lqjs.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.bravero.lqjs.ui.model.PublicProductPicItem;
import com.bravero.lqjs.ui.widget.PublicProductShowPicItemLayout;

/**
 * Receives compressed pictures from PicCompressTask: what is 1, obj is the item, arg1 is its
 * position.
 */
class PicHandler extends Handler
{

	final PublicProductActivity activity;

	PicHandler(final PublicProductActivity activity)
	{
		super();
		this.activity = activity;
	}

	/**
	 * 处理图片压缩完成的消息
	 */
	@Override
	public void handleMessage(Message msg)
	{
		if(msg.what == 1)
		{
			// 更换图片显示，并上传图片
			PublicProductPicItem item = (PublicProductPicItem)msg.obj;
			int index = msg.arg1;
			int key_index = this.activity.countLessThan(index);
			// When countLessThan returns -1, the message is dropped and nothing is displayed or
			// uploaded.
			if(key_index != -1)
			{
				// The layout index is the position minus the offset from countLessThan.
				PublicProductShowPicItemLayout picItemLayout = this.activity.picLayouts.get(index - key_index);
				picItemLayout.setImagePath(item.compressPath);
				if(!TextUtils.isEmpty(item.imageUrl))
				{
					picItemLayout.setBigImageUrl(item.imageUrl);
				}
				this.activity.uploadPicItem(item);
			}
		}
	}

}

package com.bravero.lqjs.ui.activity;

import android.os.Message;

import com.bravero.lqjs.ui.model.PublicProductPicItem;
import com.bravero.lqjs.utility.ImageUtils;

import java.io.File;

/**
 * Compresses one picture on a worker thread, then posts it to uploadHandler with its position.
 */
class PicCompressTask implements Runnable
{
	final PublicProductActivity activity;
	final PublicProductPicItem item;
	final int position;
	PicCompressTask(PublicProductActivity activity, PublicProductPicItem item,
			int position)
	{
		this.activity = activity;
		this.item = item;
		this.position = position;
	}

	@Override
	public void run()
	{
		File f = ImageUtils.generateTempPictureFilePath();
		boolean r = ImageUtils.compBitmap(f, this.item, 80);
		// On failure nothing is posted, so the picture is neither shown nor uploaded.
		if(r)
		{
			this.item.compressPath = f.getAbsolutePath();
			Message m = Message.obtain();
			m.what = 1;
			m.obj = this.item;
			m.arg1 = position;
			this.activity.uploadHandler.sendMessage(m);
		}
	}

}

/*
 * Compresses one picture into a new temp file on whatever thread runs it, then hands the item to
 * the activity's upload handler.
 */
package com.bravero.lqjs.ui.activity;

import android.os.Message;

import com.bravero.lqjs.ui.model.PublicProductPicItem;
import com.bravero.lqjs.utility.ImageUtils;

import java.io.File;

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
		File tempFile = ImageUtils.generateTempPictureFilePath();
		// Quality 80 is passed to compBitmap; if compression fails, nothing is sent and
		// compressPath keeps its old value.
		boolean compressed = ImageUtils.compBitmap(tempFile, this.item, 80);
		if(compressed)
		{
			this.item.compressPath = tempFile.getAbsolutePath();
			Message msg = Message.obtain();
			// PicHandler reads what 1 as compression done, obj as the item and arg1 as its
			// position.
			msg.what = 1;
			msg.obj = this.item;
			msg.arg1 = position;
			this.activity.uploadHandler.sendMessage(msg);
		}
	}

}

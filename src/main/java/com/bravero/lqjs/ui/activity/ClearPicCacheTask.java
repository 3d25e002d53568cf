/*
 * When run, deletes the picture directory given by ImageUtils; the exit dialog submits it to the
 * worker pool.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.utility.ImageUtils;
import com.bravero.ymsdk.utility.FileUtil;

class ClearPicCacheTask implements Runnable
{
	final PublicProductTitleBarExitConfirmListener owner;
	ClearPicCacheTask(PublicProductTitleBarExitConfirmListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		FileUtil.deleteFileDir(ImageUtils.getPictureFileDir());
	}

}

/*
 * Confirming exit deletes cached pictures on the worker pool and closes the publish screen.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

import com.bravero.lqjs.thread.WorkingThreadPool;

class PublicProductTitleBarExitConfirmListener implements DialogInterface.OnClickListener {

    final PublicProductActivity activity;
    PublicProductTitleBarExitConfirmListener(PublicProductActivity activity)
    {
      this.activity = activity;
    }


	@Override
	public void onClick(DialogInterface dialog, int which) {
		WorkingThreadPool.getInstance().submit(new ClearPicCacheTask(this));
		// The activity finishes without waiting, so the deletion may still be running afterward.
		activity.finish();
	}

}

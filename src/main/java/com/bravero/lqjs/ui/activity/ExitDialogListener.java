/*
 * Confirm button of the leave dialog. It queues deletion of the picture directory on
 * WorkingThreadPool, then dismisses the dialog and finishes the activity without waiting for the
 * deletion.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

import com.bravero.lqjs.thread.WorkingThreadPool;

class ExitDialogListener implements DialogInterface.OnClickListener{

    final PublicProductActivity activity;

    ExitDialogListener(PublicProductActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        WorkingThreadPool.getInstance().submit(new ClearPictureCacheTask(this));
        dialogInterface.dismiss();
        activity.finish();
    }
}

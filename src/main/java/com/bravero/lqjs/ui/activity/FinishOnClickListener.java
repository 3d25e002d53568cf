/*
 * Finishes the camera screen from a dialog button without calling releaseResources; which button
 * was pressed is ignored.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {

    final CameraActivity activity;

    FinishOnClickListener(CameraActivity context) {
        this.activity = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

}

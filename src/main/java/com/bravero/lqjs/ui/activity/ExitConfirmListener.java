/*
 * Leaves the camera screen from a dialog button. Camera resources are released first, then the
 * activity finishes; the which argument is ignored.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {

    final CameraActivity activity;

    ExitConfirmListener(CameraActivity context) {
        this.activity = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.releaseResources();
        activity.finish();
    }
}

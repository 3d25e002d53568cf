/*
 * When run, registers the camera screen for surface callbacks and then starts its preview, in that
 * order.
 */
package com.bravero.lqjs.ui.activity;

class StartPreviewRunnable implements Runnable {

    final CameraActivity activity;

    StartPreviewRunnable(CameraActivity context) {
        this.activity = context;
    }

    @Override
    public void run() {
        activity.surfaceHolder.addCallback(activity);
        activity.startPreview();
    }
}

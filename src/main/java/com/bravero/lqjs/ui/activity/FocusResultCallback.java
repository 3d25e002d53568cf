/*
 * Handles the end of a camera autofocus: it re-enables capture, resets focusState to 1 and passes
 * the success flag on to the screen's focus listener.
 */
package com.bravero.lqjs.ui.activity;

import android.hardware.Camera;

class FocusResultCallback implements Camera.AutoFocusCallback {

    final CameraActivity activity;

    FocusResultCallback(CameraActivity context) {
        this.activity = context;
    }

    @Override
    public void onAutoFocus(boolean focus, Camera camera) {
        activity.captureButton.setEnabled(true);
        activity.focusState = 1; // 自动对焦重置状态
        activity.focusListener.onAutoFocus(focus);
    }
}

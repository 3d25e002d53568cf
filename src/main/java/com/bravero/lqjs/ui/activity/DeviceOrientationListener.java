/*
 * Turns sensor degrees into one of four orientation codes stored in the camera screen's
 * deviceOrientation, which the picture thread later uses to choose a rotation. The code depends on
 * which of four 90-degree sectors the device is in and on whether the current camera faces front.
 * Within each sector the front camera gets the other code of the pair 1/2 or 3/4.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Context;
import android.hardware.Camera;
import android.view.OrientationEventListener;

class DeviceOrientationListener extends OrientationEventListener {

    final CameraActivity activity;

    public DeviceOrientationListener(CameraActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // An unknown orientation, as when the device lies flat, leaves the last stored code
        // unchanged.
        if (orientation == ORIENTATION_UNKNOWN) return;
        Camera.CameraInfo info =
                new Camera.CameraInfo();
        // Camera info is read again on every event, so a change of cameraId takes effect on the
        // next sensor update.
        Camera.getCameraInfo(activity.cameraId, info);
        // The range 45 to 314 is split into three sectors below; everything else, 315 to 359 and 0
        // to 44, falls to the final branch.
        if (orientation < 315 && orientation >= 45) {
            // From 225 to 314: the front camera stores 4, the back camera stores 3.
            if (orientation < 315 && orientation >= 225) {
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ) { //front
                    if (activity.deviceOrientation != 4) {
                        activity.deviceOrientation = 4;
                    }
                } else {
                    if (activity.deviceOrientation != 3) {
                        activity.deviceOrientation = 3;
                    }
                }
            } else if (orientation < 225 && orientation >= 135) {
                // From 135 to 224: front 1, back 2; for example, 180 with the back camera stores
                // 2, which the picture thread turns into a 270 degree rotation.
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ) { //front
                    if (activity.deviceOrientation != 1) {
                        activity.deviceOrientation = 1;
                    }
                } else {
                    if (activity.deviceOrientation != 2) {
                        activity.deviceOrientation = 2;
                    }
                }
            } else {
                // From 45 to 134: the front camera stores 3, the back camera stores 4.
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ) { //front
                    if (activity.deviceOrientation != 3) {
                        activity.deviceOrientation = 3;
                    }
                } else {
                    if (activity.deviceOrientation != 4) {
                        activity.deviceOrientation = 4;
                    }
                }
            }
        } else {
            // Near 0 degrees: for example, 10 with the back camera stores 1, which the picture
            // thread later rotates by 90 degrees.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
            ) { //front
                if (activity.deviceOrientation != 2) {
                    activity.deviceOrientation = 2;
                }
            } else {
                if (activity.deviceOrientation != 1) {
                    activity.deviceOrientation = 1;
                }
            }
        }

    }
}

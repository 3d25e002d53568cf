/*
 * Applies results from the picture thread to the camera screen's UI: message what 0 adds a
 * thumbnail, and what 1 reports a failed capture.
 */
package com.bravero.lqjs.ui.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.bravero.lqjs.ui.widget.CameraThumbImageView;
import com.bravero.ymsdk.utility.DeviceInfoUtils;

class CameraHandler extends Handler {

    final CameraActivity activity;

    CameraHandler(CameraActivity context) {
        this.activity = context;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            Bitmap bitmap = (Bitmap) msg.obj;
            int index = msg.arg1;
            // Thumbnail views are thumbSize plus 10 dp in each direction, and each gets a
            // ThumbActionListener for its open and delete actions.
            final CameraThumbImageView thumbView = new CameraThumbImageView(activity, activity.thumbSize + DeviceInfoUtils.dip2px(activity, 10.0F), activity.thumbSize + DeviceInfoUtils.dip2px(activity, 10.0F), bitmap, new ThumbActionListener(this));
            thumbView.setIndex(index);
            activity.thumbContainer.addView(thumbView);
            activity.thumbContainer.invalidate();
            // Posting the scroll lets the new thumbnail be laid out before the strip scrolls to
            // its right end.
            activity.thumbScrollView.post(new ScrollToEndRunnable(this));
            activity.thumbScrollView.invalidate();
            activity.remainingCount--;
            // Shows pictures taken over pictures allowed: maxCount 9 and remainingCount 7 give
            // 完成(2/9).
            activity.finishText.setText("完成(" + (activity.maxCount - activity.remainingCount) + "/" + activity.maxCount + ")");
            activity.captureButton.setEnabled(true);
        } else if (msg.what == 1) {
            activity.captureButton.setEnabled(true);
            activity.showToast("照相失败了,请重新照吧");
        }
    }

}

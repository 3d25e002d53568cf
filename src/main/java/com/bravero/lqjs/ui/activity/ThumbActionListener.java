/*
 * Handles taps on camera thumbnails. A click opens the full picture viewer; a delete removes the
 * thumbnail view, its bitmap and its picture info, and frees one capture slot.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.bravero.lqjs.ui.widget.CameraThumbImageView;
import com.bravero.lqjs.utility.camera.CameraPicManager;

class ThumbActionListener implements CameraThumbImageView.ThumbListener {

    final CameraHandler handler;

    ThumbActionListener(CameraHandler handler) {
        this.handler = handler;
    }

    @Override
    public void click(CameraThumbImageView thumbView, int index) {
        // 显示大图
        Intent intent = new Intent(handler.activity, CameraPicViewActivity.class);
        Bundle extras = new Bundle();
        // The viewer gets the view's current position in the strip rather than the index passed to
        // the callback; that position shifts as earlier thumbnails are deleted.
        extras.putInt("position", handler.activity.thumbContainer.indexOfChild(thumbView));
        intent.putExtras(extras);
        handler.activity.startActivityForResult(intent, 1);
    }

    @Override
    public void del(Bitmap thumbBitmap, CameraThumbImageView thumbView, int index) {
        handler.activity.thumbContainer.removeView(thumbView); // 删除预览缩略图
        handler.activity.thumbContainer.invalidate();

        // The bitmap's index in the thumbnail list is used to remove the matching info entry, so
        // both lists must keep the same order.
        int thumbIndex = CameraPicManager.getInstance().getThumbBitmapList().indexOf(thumbBitmap);
        CameraPicManager.getInstance().removeThumbBitmaps(thumbBitmap);
        CameraPicManager.getInstance().getCameraPicInfoList().remove(thumbIndex); // 删除用以上传的大图(文件)

        // Frees a slot: with maxCount 9, remainingCount 6 becomes 7 and the label reads 完成(2/9).
        handler.activity.remainingCount++;
        handler.activity.finishText.setText("完成(" + (handler.activity.maxCount - handler.activity.remainingCount) + "/" + handler.activity.maxCount + ")");
    }
}

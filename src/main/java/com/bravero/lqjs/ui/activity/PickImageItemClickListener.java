/*
 * Acts on the rows of the picture-source list dialog: row 1 opens the gallery picker with request
 * code 0, row 0 launches the camera with request code 1, and row 2 dismisses listDialog.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import com.bravero.lqjs.utility.ImageUtils;

import java.io.File;

class PickImageItemClickListener implements AdapterView.OnItemClickListener {
    private final RefundApplyActivity activity;

    PickImageItemClickListener(RefundApplyActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 1) {
            // 从相册查找
            Intent choosePictureIntent = new Intent(Intent.ACTION_PICK, null);
            choosePictureIntent.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(choosePictureIntent, 0);

        } else if (position == 0) {
            // 打开照相机
            Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The temporary path is kept on the activity rather than in this listener, so it is
            // still there when the camera result comes back to the activity.
            activity.cameraPath = ImageUtils.generateTempPictureFilePath().getAbsolutePath();
            // 将拍照结果保存至cameraPath指定的文件
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(activity.cameraPath)));
            activity.startActivityForResult(takePictureIntent, 1);
        } else if (position == 2) { // cancel
            activity.listDialog.dismiss();
        }
    }
}

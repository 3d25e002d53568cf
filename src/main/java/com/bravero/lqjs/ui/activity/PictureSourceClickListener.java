/*
 * Handles the picture-source choice for the conversation screen. Position 1 opens a gallery pick
 * filtered to images with request code 0. Position 0 starts the camera with request code 1, and
 * other positions do nothing.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import com.bravero.lqjs.utility.ImageUtils;

class PictureSourceClickListener implements AdapterView.OnItemClickListener {

    final PrivateMsgTalkingActivity activity;

    PictureSourceClickListener(PrivateMsgTalkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (position == 1) {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(intent, 0);
        } else if (position == 0) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes the full image to the EXTRA_OUTPUT path instead of returning it,
            // so pictureFile must be set to the new temp file before launch for the result to be
            // found there.
            activity.pictureFile = ImageUtils.generateTempPictureFilePath();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.pictureFile));
            activity.startActivityForResult(intent, 1);
        }
    }
}

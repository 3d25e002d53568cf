/*
 * Starts the image source chosen from the attachment menu. Item 1 opens the gallery with request
 * code 0, item 0 opens the camera with request code 1, and other positions do nothing.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import com.bravero.lqjs.utility.ImageUtils;

    class AttachmentItemClickListener implements AdapterView.OnItemClickListener {
        final PermuteTalkActivity activity;

        AttachmentItemClickListener(PermuteTalkActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(
                AdapterView<?> adapterView,
                View view,
                int position,
                long rowId) {
            if (position == 1) {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                activity.startActivityForResult(intent, 0);
            } else if (position == 0) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The target file is stored on the activity before the camera starts, because the
                // camera writes to that path and later steps such as sending the picture read
                // photoFile.
                activity.photoFile = ImageUtils.generateTempPictureFilePath();
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(activity.photoFile));
                activity.startActivityForResult(intent, 1);
            }
        }
    }

package com.bravero.lqjs.utility;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.AdapterView;

import java.io.File;

/**
 * Avatar picking: the camera / album choice, the square crop into a file and the file's cleanup.
 * Request codes: 2 camera, 3 album, 0 cropped (ready to upload).
 */
public class EditAvatarUtils {

    private static final String[] PHOTO_SOURCES = {"拍照", "从相册选择"};

    public static File createImageFile() {
        return ImageUtils.generateTempPictureFilePath();
    }

    public static void showSelectPhotoDialog(Activity activity, String title, AdapterView.OnItemClickListener listener) {
        DialogUtils.showListDialog(activity, title, PHOTO_SOURCES, null, null, listener);
    }

    /**
     * Item 0 takes a photo into file, item 1 picks one from the album.
     */
    public static void onDialogClick(Activity activity, int which, File file) {
        if (which == 0) {
            UiNavigation.takePicture(activity, 2, file);
        } else if (which == 1) {
            UiNavigation.pickPicture(activity, 3);
        }
    }

    /**
     * Starts the system crop of source (a camera file for pickSource 0, an album picture for 1)
     * as a 300 px square written to out.
     */
    public static void cropPicture(Activity activity, Uri source, int pickSource, File out) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));
        if (pickSource == 1) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        activity.startActivityForResult(intent, 0);
    }

    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }
}

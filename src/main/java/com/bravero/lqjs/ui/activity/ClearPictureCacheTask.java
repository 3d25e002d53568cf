/*
 * Runnable that deletes the picture directory from ImageUtils.getPictureFileDir;
 * ExitDialogListener submits it to WorkingThreadPool when the user confirms leaving.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.utility.ImageUtils;
import com.bravero.ymsdk.utility.FileUtil;

class ClearPictureCacheTask implements Runnable{

    final ExitDialogListener exitListener;

    ClearPictureCacheTask(ExitDialogListener exitListener){
        this.exitListener = exitListener;
    }

    @Override
    public void run() {
        FileUtil.deleteFileDir(ImageUtils.getPictureFileDir());
    }
}

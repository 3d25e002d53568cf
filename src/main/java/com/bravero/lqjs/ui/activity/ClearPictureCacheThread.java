/*
 * Thread that deletes the picture directory from ImageUtils.getPictureFileDir;
 * PublishProductCallback starts one after a successful publish.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.utility.ImageUtils;
import com.bravero.ymsdk.utility.FileUtil;

class ClearPictureCacheThread extends Thread{

    final PublishProductCallback publishCallback;

    ClearPictureCacheThread(PublishProductCallback publishCallback){
        this.publishCallback = publishCallback;
    }
    @Override
    public void run(){
        FileUtil.deleteFileDir(ImageUtils.getPictureFileDir());
    }
}

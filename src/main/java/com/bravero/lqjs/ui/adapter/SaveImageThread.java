/*
 * Background thread that copies the image for the chosen URL from Universal Image Loader's disk
 * cache into the system gallery, then sends message 0 to BigPicAdapter's handler.
 */
package com.bravero.lqjs.ui.adapter;

import android.provider.MediaStore;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;

class SaveImageThread extends Thread {
    SaveImageItemClickListener itemListener;

    SaveImageThread(SaveImageItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void run() {
        try {
            // 从磁盘缓存读取图片并保存到系统图库中。
            File imageFile = ImageLoader.getInstance().getDiskCache().get(itemListener.imageUrl);
            // The gallery title is "liequ_" followed by the current time in milliseconds, so each
            // save gets a time-stamped title, with "liequ" as the description.
            MediaStore.Images.Media.insertImage(itemListener.longPressListener.adapter.context.getContentResolver(),
                    imageFile.getAbsolutePath(), "liequ_" + System.currentTimeMillis(), "liequ");
            // 通知 handler 保存完成。
            itemListener.longPressListener.adapter.handler.sendEmptyMessage(0);
        } catch (FileNotFoundException e) {
            // 出现异常时不发送保存完成的消息。
            e.printStackTrace();
        }
    }
}

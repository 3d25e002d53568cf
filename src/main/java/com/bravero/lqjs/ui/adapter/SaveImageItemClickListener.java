/*
 * Item handler for the image operation dialog: choosing the first entry starts a SaveImageThread
 * off the main thread; other positions are ignored.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.View;
import android.widget.AdapterView;

class SaveImageItemClickListener implements AdapterView.OnItemClickListener {
    final String imageUrl;
    ImageLongPressListener longPressListener;

    SaveImageItemClickListener(ImageLongPressListener longPressListener, String imageUrl) {
        this.longPressListener = longPressListener;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the first entry of the operations string array shown by
        // ImageLongPressListener.
        if (position == 0) {
            // 点击保存图片。
            Thread thread = new SaveImageThread(this);
            thread.start();
        }
    }
}

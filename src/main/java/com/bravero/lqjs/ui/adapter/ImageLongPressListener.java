/*
 * Long-press handler for a big-picture image: it opens a list dialog of image operations from a
 * string array, and the dialog's item listener receives this image's URL.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.View;

import com.bravero.lqjs.R;
import com.bravero.lqjs.utility.DialogUtils;

class ImageLongPressListener implements View.OnLongClickListener {
    final String imageUrl;
    BigPicAdapter adapter;

    ImageLongPressListener(BigPicAdapter adapter, String imageUrl) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
    }

    private void showOperationDialog(String imageUrl) {
        DialogUtils.showListDialog(adapter.context, "操作", adapter.context.getResources().getStringArray(R.array.bravero_com_bravero_lqsdk_ui_BigPicAdapter_image), null, null, -1, new SaveImageItemClickListener(this, imageUrl));
    }

    @Override
    public boolean onLongClick(View v) {
        // 长按后显示图片操作对话框。
        showOperationDialog(imageUrl);
        // Returning false reports the long press as not consumed to the view system.
        return false;
    }
}

package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * Message 0 arrives once AlbumPicRotationRunnable has scanned the chosen pictures; they then go
 * back to the caller under "selectPics" and the album closes.
 */
class AlbumResultHandler extends Handler {

    final AlbumActivity activity;

    AlbumResultHandler(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            Intent intent = new Intent();
            intent.putExtra("selectPics", activity.resultPics);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}

/*
 * Closes the ShareActivity it was built with when a broadcast it is registered for arrives; the
 * intent itself is not read.
 */
package com.bravero.lqjs.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ShareActivityFinishReceiver extends BroadcastReceiver {

    final ShareActivity activity;
    ShareActivityFinishReceiver(ShareActivity activity){
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}

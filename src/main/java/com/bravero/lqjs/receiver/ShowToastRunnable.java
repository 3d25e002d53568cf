/*
 * Shows a long toast with a fixed string resource through the application context; PushProcess
 * posts it for push command 7.
 */
package com.bravero.lqjs.receiver;

import android.widget.Toast;

import com.bravero.lqjs.R;
import com.bravero.lqjs.YmApp;

final class ShowToastRunnable implements Runnable {
    @Override
    public void run() {
        Toast.makeText(YmApp.getInstance(), R.string.push_message_1_cancel, Toast.LENGTH_LONG).show();
    }
}

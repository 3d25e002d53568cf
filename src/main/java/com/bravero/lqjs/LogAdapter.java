/*
 * Routes MiPush SDK log output into Android debug logging under the fixed YmApp.TAG; the SDK's
 * setTag call is ignored, so every line shares that tag.
 */
package com.bravero.lqjs;

import android.util.Log;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

class LogAdapter implements LoggerInterface {

    final YmApp app;

    LogAdapter(YmApp app) {
        this.app = app;
    }

    @Override
    public void setTag(String tag) {
        // no op
    }

    @Override
    public void log(String content, Throwable t) {
        Log.d(YmApp.TAG, content, t);
    }

    @Override
    public void log(String content) {
        Log.d(YmApp.TAG, content);
    }

}

/*
 * Uploads the push registration id when run, passing itself to PushIdCallback so the callback can
 * read pushId.
 */
package com.bravero.lqjs.receiver;

import com.bravero.lqjs.liequnet.api.UpdatePushIdApis;

final class PushIdUpdater implements Runnable {

    final String pushId;

    PushIdUpdater(String pushId) {
        this.pushId = pushId;
    }

    @Override
    public void run() {
        UpdatePushIdApis.updatePushId(pushId, new PushIdCallback(this));
    }

}

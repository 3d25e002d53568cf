/*
 * Stand-in for the Xiaomi push SDK's StatsUploadTask: takes the next stats batch from the
 * StatsManager, if reporting is on and anything waits, and logs what it holds (no push server is
 * reachable here to take it).
 */
package com.xiaomi.stats;

import com.xiaomi.channel.commonutils.logger.CommonLogger;
import com.xiaomi.push.thrift.StatsBatch;

class StatsUploadTask implements Runnable {

    private final StatsManager manager;

    StatsUploadTask(StatsManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        StatsBatch batch = manager.popBatch();
        if (batch != null) {
            CommonLogger.log("stats batch of " + batch.getMessages().size() + " messages, not sent: no push server");
        }
    }
}

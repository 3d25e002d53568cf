/*
 * Stand-in for the Xiaomi push SDK's StatsTask: a push-service job that has a BindStatsListener
 * send what it recorded.
 */
package com.xiaomi.stats;

class StatsTask implements Runnable {

    private final BindStatsListener listener;

    /** jobType is the service's number for this kind of job; the service here runs all alike. */
    StatsTask(BindStatsListener listener, int jobType) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.sendBindStats();
    }
}

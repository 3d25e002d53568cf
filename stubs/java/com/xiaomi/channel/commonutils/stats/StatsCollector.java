/*
 * Stand-in for the Xiaomi push SDK's StatsCollector: the one queue of stats events waiting for
 * upload; add queues a ready message (as a key-0 event).
 */
package com.xiaomi.channel.commonutils.stats;

import java.util.LinkedList;

public class StatsCollector {

    private static final StatsCollector INSTANCE = new StatsCollector();

    private final LinkedList<StatsEvent> events = new LinkedList<StatsEvent>();

    public static StatsCollector getInstance() {
        return INSTANCE;
    }

    public synchronized void add(Object message) {
        events.add(new StatsEvent(0, 0, message));
    }

    /** The live queue: the caller takes events off it as it uploads them. */
    public LinkedList<StatsEvent> getEvents() {
        return events;
    }

    public synchronized int size() {
        return events.size();
    }
}

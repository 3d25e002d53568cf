/*
 * Stand-in for the Xiaomi push SDK's StatsEvent: one collected stats item, either a counter (key
 * and count) or, with key 0, a ready message kept as payload.
 */
package com.xiaomi.channel.commonutils.stats;

public class StatsEvent {

    public final int key;
    public final int count;
    public final Object payload;

    StatsEvent(int key, int count, Object payload) {
        this.key = key;
        this.count = count;
        this.payload = payload;
    }
}

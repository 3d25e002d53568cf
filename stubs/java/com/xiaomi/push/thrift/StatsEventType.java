/*
 * Stand-in for the Xiaomi push SDK's thrift StatsEventType: the kinds of stats messages, each with
 * the number it is sent as.
 */
package com.xiaomi.push.thrift;

public enum StatsEventType {
    CHANNEL_STATS_COUNTER(1), BIND_SUCCESS(2), BIND_FAIL(3), BIND_TIMEOUT(4), BIND_TCP_READ_TIMEOUT(5);

    private final int value;

    StatsEventType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

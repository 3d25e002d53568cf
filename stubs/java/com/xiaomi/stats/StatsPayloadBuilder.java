/*
 * Stand-in for the Xiaomi push SDK's StatsPayloadBuilder: turns the config's source into the
 * payload of a failed bind.
 */
package com.xiaomi.stats;

import com.xiaomi.push.thrift.StatsEventType;

final class StatsPayloadBuilder {

    private StatsPayloadBuilder() {
    }

    /** A null source throws NullPointerException, which makes the caller drop its message. */
    static StatsPayload build(String source) {
        StatsPayload payload = new StatsPayload();
        payload.eventType = StatsEventType.BIND_FAIL;
        payload.data = source.trim();
        return payload;
    }
}

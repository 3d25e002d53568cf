/*
 * Stand-in for the Xiaomi push SDK's StatsPayload: the event type and text that a failed bind
 * reports.
 */
package com.xiaomi.stats;

import com.xiaomi.push.thrift.StatsEventType;

class StatsPayload {
    StatsEventType eventType;
    String data;
}

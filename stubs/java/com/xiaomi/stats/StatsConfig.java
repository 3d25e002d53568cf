/*
 * Stand-in for the Xiaomi push SDK's StatsConfig: what the push service's stats are built with:
 * its context, an optional provider of config info for every message, and the source named in
 * failure payloads (the service's package).
 */
package com.xiaomi.stats;

import android.content.Context;

import com.xiaomi.push.service.XMPushService;

public class StatsConfig {

    interface InfoProvider {
        String getInfo();
    }

    final Context context;
    InfoProvider provider;

    StatsConfig(XMPushService service) {
        this.context = service;
    }

    String getSource() {
        return context.getPackageName();
    }
}

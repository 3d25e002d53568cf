/*
 * Stand-in for the Xiaomi push SDK's smack ConnectionListener: told which stats configuration the
 * push service's stats use.
 */
package com.xiaomi.smack;

import com.xiaomi.stats.StatsConfig;

public interface ConnectionListener {
    void setStatsConfig(StatsConfig config);
}

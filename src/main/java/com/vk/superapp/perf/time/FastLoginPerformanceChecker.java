/*
 * Singleton performance checker tagged fast_login. It reports under SUPERAPPKIT_INIT_TIME, the
 * same stats key the initialization checker uses, so the two differ only by tag.
 */
package com.vk.superapp.perf.time;

import com.vk.stat.sak.model.DebugStatsEventKey;

public final class FastLoginPerformanceChecker extends SuperAppKitPerformanceChecker {
    public static final FastLoginPerformanceChecker INSTANCE = new FastLoginPerformanceChecker();
    public static final DebugStatsEventKey EVENT_KEY = DebugStatsEventKey.SUPERAPPKIT_INIT_TIME;
    public static final String LABEL = "fast_login";

    @Override
    public final DebugStatsEventKey getStatsEventKey() {
        return EVENT_KEY;
    }

    @Override
    public final String getPerformanceTag() {
        return LABEL;
    }
}

/*
 * Singleton performance checker tagged initialization that reports under the SUPERAPPKIT_INIT_TIME
 * stats key; both the key and the tag are fixed constants returned by the two overrides.
 */
package com.vk.superapp.perf.time;

import com.vk.stat.sak.model.DebugStatsEventKey;

public final class InitializationPerformanceChecker extends SuperAppKitPerformanceChecker {
    public static final InitializationPerformanceChecker INSTANCE = new InitializationPerformanceChecker();
    public static final DebugStatsEventKey EVENT_KEY = DebugStatsEventKey.SUPERAPPKIT_INIT_TIME;
    public static final String LABEL = "initialization";

    @Override
    public final DebugStatsEventKey getStatsEventKey() {
        return EVENT_KEY;
    }

    @Override
    public final String getPerformanceTag() {
        return LABEL;
    }
}

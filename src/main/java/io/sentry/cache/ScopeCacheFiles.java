package io.sentry.cache;

import io.sentry.SentryOptions;

/**
 * Sentry's cache file calls, reached from the scope cache task.
 */
public final class ScopeCacheFiles {
    public static void delete(final SentryOptions options, final String dirName, final String fileName) {
        CacheUtils.delete(options, dirName, fileName);
    }

    public static <T> void store(final SentryOptions options, final T value, final String dirName, final String fileName) {
        CacheUtils.store(options, value, dirName, fileName);
    }
}

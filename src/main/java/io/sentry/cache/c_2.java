package io.sentry.cache;

import io.sentry.SentryOptions;

/**
 * Sentry's cache file calls, reached from the scope cache task.
 */
public final class c_2 {
    public static void a(final SentryOptions options, final String dirName, final String fileName) {
        CacheUtils.delete(options, dirName, fileName);
    }

    public static <T> void c(final SentryOptions options, final T value, final String dirName, final String fileName) {
        CacheUtils.store(options, value, dirName, fileName);
    }
}

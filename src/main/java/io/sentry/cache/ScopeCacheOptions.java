package io.sentry.cache;

import io.sentry.SentryOptions;

/**
 * The options a scope cache write uses.
 */
public final class ScopeCacheOptions {
    public final SentryOptions options;

    public ScopeCacheOptions(final SentryOptions options) {
        this.options = options;
    }
}

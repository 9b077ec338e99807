package io.sentry.cache;

import io.sentry.SentryOptions;

/**
 * The options a scope cache write uses.
 */
public final class i_2 {
    public final SentryOptions a;

    public i_2(final SentryOptions a) {
        this.a = a;
    }
}

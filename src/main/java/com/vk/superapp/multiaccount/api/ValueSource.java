/*
 * Supplies the current multi-account id data; the holder keeps one shared default source that
 * returns empty data.
 */
package com.vk.superapp.multiaccount.api;

public interface ValueSource {
    ValueSourceHolder HOLDER = ValueSourceHolder.INSTANCE;

    MultiAccountIdData getValue();

    final class ValueSourceHolder {
        public static final ValueSourceHolder INSTANCE = new ValueSourceHolder();
        public static final DefaultValueSource DEFAULT = new DefaultValueSource();
    }
}

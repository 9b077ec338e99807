/*
 * Account source type with no methods of its own; its holder keeps a DEFAULT instance that carries
 * the shared default value source.
 */
package com.vk.superapp.multiaccount.api;

public interface AccountSource {
    AccountSourceHolder HOLDER = AccountSourceHolder.INSTANCE;

    final class AccountSourceHolder {
        public static final AccountSourceHolder INSTANCE = new AccountSourceHolder();
        public static final AccountSource DEFAULT = new AccountSource() {
            public final DefaultValueSource value;

            {
                value = ValueSource.ValueSourceHolder.DEFAULT;
            }
        };
    }
}

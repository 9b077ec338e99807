/*
 * Interface without methods; Defaults.INSTANCE is a shared empty implementation.
 */
package com.vk.auth.main;

public interface AuthObserver {

    final class Defaults {
        public static final AuthObserver INSTANCE = new AuthObserver() {
        };
    }
}

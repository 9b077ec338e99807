package com.vk.auth.main;

/**
 * Declares no abstract methods; Defaults.INSTANCE is an empty ready-made implementation.
 */
public interface AuthDelegate {

    /** Opens the sign-in web page; the default delegate has none. */
    default void openAuthUrl(android.content.Context context) {}


    final class Defaults {
        public static final AuthDelegate INSTANCE = new AuthDelegate() {
        };
    }

    int DEFAULT_VALUE = 0;
}

/*
 * Holds one shared instance in INSTANCE and declares nothing else.
 */
package com.vk.auth.main;

public final class AuthSingleton {
    public static final AuthSingleton INSTANCE = new AuthSingleton();
}

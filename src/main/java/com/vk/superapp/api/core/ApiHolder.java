/*
 * Exposes one shared RetryListener built as an anonymous class with no overridden members.
 */
package com.vk.superapp.api.core;

public final class ApiHolder {
    public static final RetryListener instance = new RetryListener() {
    };
}

/*
 * Exposes one shared Empty instance; Empty carries no state or behavior.
 */
package com.vk.superapp.browser.internal.bridges.js.features;

public final class FeatureHolder {
    public static final Empty INSTANCE = new Empty();

    public static final class Empty {
    }
}

/*
 * Holds toggles keyed by string in a ConcurrentHashMap, so several threads can read and write
 * entries at the same time without outside locking.
 */
package com.vk.toggle.internal.storage;

import java.util.concurrent.ConcurrentHashMap;

import toggle.support.SupportedTogglesManager;

public final class ToggleCache {
    public final ConcurrentHashMap<String, SupportedTogglesManager.Toggle> entries = new ConcurrentHashMap<>();

    public ToggleCache(int i) {
    }
}

/*
 * Implements ToggleStorage with bodies that do nothing. Stores and removals return without effect,
 * and every load, including loadAll, returns null. Code that uses this implementation therefore
 * receives null where a stored value or list would otherwise come back.
 */
package com.vk.toggle.internal.storage.database;

import com.vk.toggle.internal.storage.ToggleStorage;

import java.util.ArrayList;

public final class DatabaseToggleStorage implements ToggleStorage {

    @Override
    public void remove(String packageSource, String toggleKey) {

    }

    /**
     * Arguments are matched by position, not by name: jsonData receives the interface's toggleKey,
     * keyValue receives its toggleValue, and key receives its isExpiring flag.
     */
    @Override
    public void store(String packageSource, String jsonData, String keyValue, boolean key) {

    }

    @Override
    public String load(String packageSource, String toggleKey) {
        return null;
    }

    @Override
    public String loadWithDefault(String packageSource, String jsonData, boolean isExpiring) {
        return null;
    }

    @Override
    public ArrayList loadAll(String packageSource, boolean isExpiring) {
        return null;
    }

    @Override
    public void storeBoolean(String packageSource, String key, boolean value) {

    }

    @Override
    public void storeString(String packageSource, String key, String value) {

    }
}
